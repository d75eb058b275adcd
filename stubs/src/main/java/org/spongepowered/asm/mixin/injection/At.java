// Stand-in for Mixin's @At: where in the target method a handler is called.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface At {
    /** INVOKE (before a call of target) or TAIL (before the last return). */
    String value();

    String target() default "";

    Shift shift() default Shift.NONE;

    enum Shift { NONE, BEFORE, AFTER }
}
