// Stand-in for Minecraft's MetadataSectionSerializer: the stand-in game reads no pack metadata.
package net.minecraft.server.packs.metadata;

public interface MetadataSectionSerializer<T> {}
