// Stand-in for Minecraft's MultiPackResourceManager: answers a resource from the top-most pack that has it.
package net.minecraft.server.packs.resources;

import java.io.InputStream;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;

public class MultiPackResourceManager {
    private final PackType type;
    /** Bottom first, as the repository orders them. */
    private final List<PackResources> packs;

    public MultiPackResourceManager(PackType type, List<PackResources> packs) {
        this.type = type;
        this.packs = packs;
    }

    /** The resource, or null when no pack has it. */
    public IoSupplier<InputStream> getResource(ResourceLocation location) {
        for (int i = packs.size() - 1; i >= 0; i--) {
            IoSupplier<InputStream> resource = packs.get(i).m_214146_(type, location);
            if (resource != null) return resource;
        }
        return null;
    }
}
