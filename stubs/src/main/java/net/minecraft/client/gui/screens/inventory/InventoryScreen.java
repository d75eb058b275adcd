// Stand-in for Minecraft's InventoryScreen: the player's inventory on a plain panel.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;

public class InventoryScreen extends AbstractContainerScreen<InventoryMenu> {
    public InventoryScreen(Player player) {
        super(player.inventoryMenu, player.m_150109_(), Component.m_237113_("Inventory"));
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        // A plain fill, unlike Minecraft's, which draws the player model and recipe book.
        graphics.m_280509_(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xFFC6C6C6);
        graphics.m_280056_(f_96547_, title.getString(), leftPos + 8, topPos + 72, 0xFF404040, false);
    }
}
