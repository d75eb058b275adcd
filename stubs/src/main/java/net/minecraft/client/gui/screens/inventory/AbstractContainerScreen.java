// Stand-in for Minecraft's AbstractContainerScreen (with Forge's getGuiLeft/getGuiTop): a menu's slots, stacks, clicks and tooltip.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int leftPos;
    protected int topPos;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.menu = menu;
    }

    @Override
    protected void m_7856_() {
        leftPos = (f_96543_ - imageWidth) / 2;
        topPos = (f_96544_ - imageHeight) / 2;
    }

    /** getMenu */
    public T m_6262_() { return menu; }

    public int getGuiLeft() { return leftPos; }

    public int getGuiTop() { return topPos; }

    /** renderBg */
    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        Slot hovered = findSlot(mouseX, mouseY);
        for (Slot slot : menu.f_38839_) {
            int x = leftPos + slot.f_40220_, y = topPos + slot.f_40221_;
            graphics.m_280509_(x, y, x + 16, y + 16, slot == hovered ? 0xFFC5C5C5 : 0xFF8B8B8B);
            graphics.renderItem(slot.m_7993_(), x, y);
        }
        ItemStack carried = menu.m_142621_();
        graphics.renderItem(carried, mouseX - 8, mouseY - 8);
        if (carried.m_41619_() && hovered != null && hovered.m_6657_()) {
            graphics.renderTooltip(hovered.m_7993_(), mouseX, mouseY);
        }
    }

    /** A left or right click on a slot: PICKUP, or QUICK_MOVE while shift is held. */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        Slot slot = findSlot(mouseX, mouseY);
        // A click outside any slot, or with another button, does nothing here, unlike Minecraft,
        // where a click outside the panel drops the carried stack and the middle button clones in
        // creative; dragging never spreads a stack either.
        if (slot == null || button > 1) return false;
        minecraft.f_91072_.m_171799_(menu.f_38840_, slot.f_40219_, button,
                m_96638_() ? ClickType.QUICK_MOVE : ClickType.PICKUP, minecraft.f_91074_);
        return true;
    }

    private Slot findSlot(double mouseX, double mouseY) {
        for (Slot slot : menu.f_38839_) {
            double x = mouseX - leftPos - slot.f_40220_, y = mouseY - topPos - slot.f_40221_;
            if (x >= 0 && x < 16 && y >= 0 && y < 16) return slot;
        }
        return null;
    }
}
