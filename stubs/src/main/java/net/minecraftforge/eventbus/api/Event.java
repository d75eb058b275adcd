// Stand-in for Forge's eventbus Event: the base of every posted event, with its cancelled flag.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCanceled() { return canceled; }

    /**
     * Forge throws here for events that are not cancelable.
     */
    public void setCanceled(boolean cancel) { canceled = cancel; }
}
