// Stand-in for Minecraft's ClickType: the kinds of inventory click the stand-in applies.
package net.minecraft.world.inventory;

/**
 * The game also has SWAP, CLONE, THROW, QUICK_CRAFT and PICKUP_ALL.
 */
public enum ClickType { PICKUP, QUICK_MOVE }
