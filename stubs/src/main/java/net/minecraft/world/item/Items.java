// Stand-in for Minecraft's Items: the few the stand-in player starts with.
package net.minecraft.world.item;

public class Items {
    public static final Item STONE = new Item("Stone", 0xFF7D7D7D);
    public static final Item DIRT = new Item("Dirt", 0xFF866043);
    public static final Item SAND = new Item("Sand", 0xFFDBD3A0);
}
