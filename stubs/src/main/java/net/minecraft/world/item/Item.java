// Stand-in for Minecraft's Item: a name, and the colour the stand-in draws it in.
package net.minecraft.world.item;

public record Item(String name, int color) {}
