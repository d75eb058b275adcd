// Stand-in for Mixin's @Inject: a handler called at points of a target method.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Inject {
    /**
     * Mixin's cancellable is not here.
     */
    String[] method();

    At[] at();

    /** How many injection points must be found, or applying the mixin fails. */
    int require() default -1;
}
