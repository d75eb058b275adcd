// Stand-in for Minecraft's FeatureFlagSet: the stand-in game has no feature flags.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    private static final FeatureFlagSet EMPTY = new FeatureFlagSet();

    /** of() */
    public static FeatureFlagSet m_246902_() { return EMPTY; }
}
