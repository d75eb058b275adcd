// Stand-in for Minecraft's Slot: one inventory slot at its position in a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final Inventory container;
    private final int slot;
    /** index: the slot's place in its menu */
    public int f_40219_;
    /** x */
    public final int f_40220_;
    /** y */
    public final int f_40221_;

    public Slot(Inventory container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        f_40220_ = x;
        f_40221_ = y;
    }

    /** getItem */
    public ItemStack m_7993_() { return container.getItem(slot); }

    /** hasItem */
    public boolean m_6657_() { return !m_7993_().m_41619_(); }

    /**
     * This skips setChanged, which the game's Slot calls after setting.
     */
    public void set(ItemStack stack) { container.setItem(slot, stack); }
}
