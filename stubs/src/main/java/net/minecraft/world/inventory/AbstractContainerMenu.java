// Stand-in for Minecraft's AbstractContainerMenu: slots, the carried stack and the game's basic click rules.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    /** slots */
    public final List<Slot> f_38839_ = new ArrayList<>();
    /** containerId */
    public final int f_38840_;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(int containerId) { f_38840_ = containerId; }

    protected void addSlot(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
    }

    /** getCarried */
    public ItemStack m_142621_() { return carried; }

    /** Moves a shift-clicked slot's stack to the other part of the menu. */
    protected abstract void quickMoveStack(int index);

    /**
     * There are no mayPickup or mayPlace checks here, unlike the game.
     */
    public void clicked(int slotId, int button, ClickType clickType) {
        if (clickType == ClickType.QUICK_MOVE) {
            quickMoveStack(slotId);
            return;
        }
        Slot slot = f_38839_.get(slotId);
        ItemStack stack = slot.m_7993_();
        if (button == 0) {
            // Left: take the whole stack, put the carried one down, merge the same item, or swap.
            if (!carried.m_41619_() && !stack.m_41619_() && ItemStack.m_150942_(stack, carried)) {
                int n = Math.min(carried.m_41613_(), stack.m_41741_() - stack.m_41613_());
                stack.grow(n);
                carried.shrink(n);
            } else {
                slot.set(carried);
                carried = stack;
            }
        } else if (carried.m_41619_()) {
            // Right: take half, or put one down.
            carried = stack.split((stack.m_41613_() + 1) / 2);
        } else if (stack.m_41619_()) {
            slot.set(carried.split(1));
        } else if (ItemStack.m_150942_(stack, carried) && stack.m_41613_() < stack.m_41741_()) {
            stack.grow(1);
            carried.shrink(1);
        }
    }

    /** moveItemStackTo: fills stacks of the same item first, then empty slots, in [start, end). */
    protected void moveItemStackTo(ItemStack stack, int start, int end) {
        // The game's version also takes a reverse flag and reports whether anything moved.
        for (int i = start; i < end && !stack.m_41619_(); i++) {
            ItemStack target = f_38839_.get(i).m_7993_();
            if (target.m_41619_() || !ItemStack.m_150942_(target, stack)) continue;
            int n = Math.min(stack.m_41613_(), target.m_41741_() - target.m_41613_());
            target.grow(n);
            stack.shrink(n);
        }
        for (int i = start; i < end && !stack.m_41619_(); i++) {
            if (!f_38839_.get(i).m_6657_()) f_38839_.get(i).set(stack.split(stack.m_41613_()));
        }
    }
}
