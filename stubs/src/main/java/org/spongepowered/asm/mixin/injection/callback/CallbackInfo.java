// Stand-in for Mixin's CallbackInfo: handed to each injected handler.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
    private final String name;
    private final boolean cancellable;

    /**
     * There is no cancel() here, unlike Mixin's.
     */
    public CallbackInfo(String name, boolean cancellable) {
        this.name = name;
        this.cancellable = cancellable;
    }
}
