// Stand-in for Minecraft's Pack: a pack the repository offers, whether it is always on, and where it sits.
package net.minecraft.server.packs.repository;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.flag.FeatureFlagSet;

public class Pack {
    private final String id;
    private final boolean required;
    private final ResourcesSupplier resources;
    private final Position defaultPosition;

    private Pack(String id, boolean required, ResourcesSupplier resources, Position defaultPosition) {
        this.id = id;
        this.required = required;
        this.resources = resources;
        this.defaultPosition = defaultPosition;
    }

    /** create */
    public static Pack m_245429_(String id, Component title, boolean required, ResourcesSupplier resources, Info info,
                                 PackType type, Position defaultPosition, boolean fixedPosition, PackSource source) {
        // Title, info, type, fixed position and source are dropped here, unlike Minecraft, whose
        // Pack keeps them for the pack screen.
        return new Pack(id, required, resources, defaultPosition);
    }

    public boolean isRequired() { return required; }

    public Position getDefaultPosition() { return defaultPosition; }

    public PackResources open() { return resources.m_247679_(id); }

    public enum Position { TOP, BOTTOM }

    public record Info(Component description, int format, FeatureFlagSet requestedFeatures) {}

    @FunctionalInterface
    public interface ResourcesSupplier {
        /** open */
        PackResources m_247679_(String id);
    }
}
