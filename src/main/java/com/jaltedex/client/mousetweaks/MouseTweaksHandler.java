package com.jaltedex.client.mousetweaks;

import com.jaltedex.JalteDex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.lwjgl.glfw.GLFW;

/**
 * Handles mouse interaction improvements across all container screens.
 */
public class MouseTweaksHandler {

    private static boolean isDragging = false;
    private static int dragButton = -1;
    private static boolean shiftHeld = false;
    private static List<Integer> draggedSlots = new ArrayList<>();
    private static ItemStack dragSourceItem = ItemStack.f_41583_;

    /**
     * Called when a mouse button is pressed on a container screen.
     * Only records drag state; the default click is never consumed.
     */
    public static boolean onMousePressed(AbstractContainerScreen<?> screen, double mouseX, double mouseY, int button) {
        if (!JalteDex.CONFIG.mouseTweaksEnabled) return false;

        Slot slot = getSlotUnderMouse(screen, mouseX, mouseY);
        if (slot == null) return false;

        boolean shift = isShiftDown();

        // RMB drag - place items
        if (button == 1 && JalteDex.CONFIG.rmbDrag) {
            AbstractContainerMenu menu = screen.m_6262_();
            ItemStack carried = menu.m_142621_();
            if (!carried.m_41619_()) {
                isDragging = true;
                dragButton = 1;
                shiftHeld = shift;
                draggedSlots.clear();
                // The default click of this press already places one item in the pressed slot.
                draggedSlots.add(slot.f_40219_);
                return false; // allow default click
            }
        }
        // LMB drag - pickup/move
        else if (button == 0 && JalteDex.CONFIG.lmbDragPickup && !shift) {
            AbstractContainerMenu menu = screen.m_6262_();
            ItemStack carried = menu.m_142621_();
            if (carried.m_41619_() && slot.m_6657_()) {
                isDragging = true;
                dragButton = 0;
                shiftHeld = false;
                draggedSlots.clear();
                dragSourceItem = slot.m_7993_().m_41777_();
                return false;
            }
        }
        // Shift+LMB drag - quick move
        else if (button == 0 && JalteDex.CONFIG.shiftDragMove && shift) {
            isDragging = true;
            dragButton = 0;
            shiftHeld = true;
            draggedSlots.clear();
            dragSourceItem = slot.m_6657_() ? slot.m_7993_().m_41777_() : ItemStack.f_41583_;
            return false;
        }

        return false;
    }

    /**
     * Called when mouse is dragged (moved while button held).
     */
    public static boolean onMouseDragged(AbstractContainerScreen<?> screen, double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (!JalteDex.CONFIG.mouseTweaksEnabled) return false;
        // Drag input is ignored unless the same button started a tracked drag.
        if (!isDragging || dragButton != button) return false;

        Slot slot = getSlotUnderMouse(screen, mouseX, mouseY);
        if (slot == null) return false;

        int slotIndex = slot.f_40219_;
        // Each slot is handled only once per drag, so moving back over a slot does not click it
        // again.
        if (draggedSlots.contains(slotIndex)) return false;

        Minecraft mc = Minecraft.m_91087_();
        AbstractContainerMenu menu = screen.m_6262_();

        if (dragButton == 1 && JalteDex.CONFIG.rmbDrag) {
            // RMB drag - place 1 item per slot
            if (!menu.m_142621_().m_41619_()) {
                draggedSlots.add(slotIndex);
                // Right-click PICKUP on the slot, which drops one carried item there.
                mc.f_91072_.m_171799_(menu.f_38840_, slotIndex, 1, ClickType.PICKUP, mc.f_91074_);
            }
        } else if (dragButton == 0 && !shiftHeld && JalteDex.CONFIG.lmbDragPickup) {
            // LMB drag - pickup same items: the first click puts the carried stack into the slot,
            // the second takes the whole slot back, so only a slot whose items all fit is clicked.
            ItemStack carried = menu.m_142621_();
            if (slot.m_6657_() && ItemStack.m_150942_(slot.m_7993_(), dragSourceItem)
                    && carried.m_41613_() + slot.m_7993_().m_41613_() <= carried.m_41741_()) {
                draggedSlots.add(slotIndex);
                mc.f_91072_.m_171799_(menu.f_38840_, slotIndex, 0, ClickType.PICKUP, mc.f_91074_);
                mc.f_91072_.m_171799_(menu.f_38840_, slotIndex, 0, ClickType.PICKUP, mc.f_91074_);
            }
        } else if (dragButton == 0 && shiftHeld && JalteDex.CONFIG.shiftDragMove) {
            // Shift+LMB drag - quick move same items
            if (slot.m_6657_() && ItemStack.m_150942_(slot.m_7993_(), dragSourceItem)) {
                draggedSlots.add(slotIndex);
                mc.f_91072_.m_171799_(menu.f_38840_, slotIndex, 0, ClickType.QUICK_MOVE, mc.f_91074_);
            }
        }

        // The event is consumed for every unvisited slot, even when no click was sent.
        return true; // consume event
    }

    /**
     * Called when mouse button is released.
     */
    public static boolean onMouseReleased(AbstractContainerScreen<?> screen, double mouseX, double mouseY, int button) {
        if (!JalteDex.CONFIG.mouseTweaksEnabled) return false;

        // The state is cleared only when the button that started the drag is released; a release
        // of any other button leaves the drag active.
        if (isDragging && dragButton == button) {
            isDragging = false;
            dragButton = -1;
            draggedSlots.clear();
            dragSourceItem = ItemStack.f_41583_;
        }

        return false;
    }

    /**
     * Called when mouse scroll wheel is used over a container.
     */
    public static boolean onMouseScrolled(AbstractContainerScreen<?> screen, double mouseX, double mouseY, double delta) {
        if (!JalteDex.CONFIG.mouseTweaksEnabled) return false;
        if (!JalteDex.CONFIG.scrollTransfer) return false;

        Slot slot = getSlotUnderMouse(screen, mouseX, mouseY);
        if (slot == null || !slot.m_6657_()) return false;

        Minecraft mc = Minecraft.m_91087_();
        AbstractContainerMenu menu = screen.m_6262_();

        // Scroll down = move out (quick move), scroll up = move another matching stack; reversed when inverted
        boolean moveOut = delta < 0 != JalteDex.CONFIG.invertScroll;

        if (moveOut) {
            // Quick move to opposite inventory
            mc.f_91072_.m_171799_(menu.f_38840_, slot.f_40219_, 0, ClickType.QUICK_MOVE, mc.f_91074_);
        } else {
            // Quick move the first other slot holding the same item
            ItemStack targetItem = slot.m_7993_();
            List<Slot> slots = menu.f_38839_;
            // Only the first other slot with the same item is moved, in the menu's slot order.
            for (Slot s : slots) {
                if (s.f_40219_ != slot.f_40219_ && s.m_6657_() &&
                    ItemStack.m_150942_(s.m_7993_(), targetItem)) {
                    mc.f_91072_.m_171799_(menu.f_38840_, s.f_40219_, 0, ClickType.QUICK_MOVE, mc.f_91074_);
                    return true;
                }
            }
        }

        // Consumed even when no matching slot was found, so a scroll over a filled slot never
        // reaches the screen.
        return true; // consume event
    }

    private static Slot getSlotUnderMouse(AbstractContainerScreen<?> screen, double mouseX, double mouseY) {
        AbstractContainerMenu menu = screen.m_6262_();
        int leftPos = screen.getGuiLeft();
        int topPos = screen.getGuiTop();
        for (Slot slot : menu.f_38839_) {
            int x = leftPos + slot.f_40220_;
            int y = topPos + slot.f_40221_;
            // Slot hit boxes are taken as 16 by 16 pixels from the slot's position relative to the
            // container's top-left corner.
            if (mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16) {
                return slot;
            }
        }
        return null;
    }

    private static boolean isShiftDown() {
        long window = Minecraft.m_91087_().m_91268_().m_85439_();
        return GLFW.glfwGetKey(window, GLFW.GLFW_KEY_LEFT_SHIFT) == GLFW.GLFW_PRESS ||
               GLFW.glfwGetKey(window, GLFW.GLFW_KEY_RIGHT_SHIFT) == GLFW.GLFW_PRESS;
    }

    public static boolean isDragging() {
        return isDragging;
    }
}
