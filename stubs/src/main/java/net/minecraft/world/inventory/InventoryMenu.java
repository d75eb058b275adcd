// Stand-in for Minecraft's InventoryMenu: the 3x9 main grid above the hotbar row, at the game's positions.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/**
 * Holds only the main grid and hotbar, at menu indices 0-35; the game's menu starts its main grid
 * at index 9.
 */
public class InventoryMenu extends AbstractContainerMenu {
    private static final int HOTBAR_START = 27;

    public InventoryMenu(Inventory inventory) {
        super(0);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) addSlot(new Slot(inventory, 9 + row * 9 + col, 8 + col * 18, 84 + row * 18));
        }
        for (int col = 0; col < 9; col++) addSlot(new Slot(inventory, col, 8 + col * 18, 142));
    }

    @Override
    protected void quickMoveStack(int index) {
        ItemStack stack = f_38839_.get(index).m_7993_();
        if (index < HOTBAR_START) moveItemStackTo(stack, HOTBAR_START, f_38839_.size());
        else moveItemStackTo(stack, 0, HOTBAR_START);
    }
}
