// Stand-in for Minecraft's Inventory: 36 slots, 0-8 the hotbar, with a starting set of stacks.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class Inventory {
    /**
     * Only the 36 main slots; the game's also holds armour and offhand.
     */
    private final ItemStack[] items = new ItemStack[36];
    /** selected */
    public int f_35977_;

    public Inventory() {
        Arrays.fill(items, ItemStack.f_41583_);
        items[0] = new ItemStack(Items.STONE, 64);
        items[1] = new ItemStack(Items.DIRT, 10);
        items[9] = new ItemStack(Items.STONE, 20);
        items[10] = new ItemStack(Items.DIRT, 5);
        items[11] = new ItemStack(Items.SAND, 32);
    }

    public ItemStack getItem(int slot) { return items[slot]; }

    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }

    /** Moves the selected hotbar slot with the wheel, wrapping within 0..8. */
    public void swapPaint(double direction) {
        f_35977_ = Math.floorMod(f_35977_ - (int) Math.signum(direction), 9);
    }
}
