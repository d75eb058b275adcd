package com.jaltedex.client.mousetweaks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaltedex.GameTest;
import com.jaltedex.JalteDex;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/**
 * Starting stacks by menu slot: 0 stone 20, 1 dirt 5, 2 sand 32 in the main grid; 27 stone 64, 28 dirt 10 in the
 * hotbar row.
 */
class MouseTweaksHandlerTest extends GameTest {
    private static AbstractContainerMenu menu;

    /**
     * Slot centre x: screen left (427 − 176) / 2 = 125, grid at +8, 18 per column, +8 to the
     * middle; slot 2 is 177.
     */
    private static int x(int slot) { return 125 + 8 + slot % 9 * 18 + 8; }

    /**
     * Screen top (240 − 166) / 2 = 37; the main grid starts at +84, the hotbar row at +142.
     */
    private static int y(int slot) { return slot >= 27 ? 37 + 142 + 8 : 37 + 84 + slot / 9 * 18 + 8; }

    /**
     * A lone press or release, so drags can happen between the two.
     */
    private static void button(int slot, int button, int action) {
        moveTo(x(slot), y(slot));
        mc.mouseHandler.onPress(mc.m_91268_().m_85439_(), button, action, 0);
    }

    private static void scrollOver(int slot, double delta) {
        moveTo(x(slot), y(slot));
        scroll(delta);
    }

    private static int count(int slot) { return menu.f_38839_.get(slot).m_7993_().m_41613_(); }

    @Test
    void dragsAndScrollsMoveStacks() throws Exception {
        // Animation off, so the panel is at its resting place when the slot centres are computed.
        start("anim.enabled=false");
        tap(GLFW.GLFW_KEY_E);
        ticks(1);
        menu = mc.f_91074_.containerMenu;

        // Right-drag from slot 3, wobbling inside it first, puts one sand in each slot passed.
        click(x(2), y(2), 0);
        button(3, 1, GLFW.GLFW_PRESS);
        moveTo(x(3) + 2, y(3) + 1);
        moveTo(x(4), y(4));
        moveTo(x(5), y(5));
        button(5, 1, GLFW.GLFW_RELEASE);
        assertEquals(1, count(3));
        assertEquals(1, count(4));
        assertEquals(1, count(5));
        // 32 sand less the three placed.
        assertEquals(29, menu.m_142621_().m_41613_());
        // Puts the 29 sand back into slot 2.
        click(x(2), y(2), 0);

        // A right-drag whose single item went into the pressed slot takes nothing from the sand it passes next.
        click(x(5), y(5), 0);
        button(5, 1, GLFW.GLFW_PRESS);
        moveTo(x(4), y(4));
        button(4, 1, GLFW.GLFW_RELEASE);
        assertEquals(1, count(4));
        assertTrue(menu.m_142621_().m_41619_());

        // Left-drag from the hotbar stone passes the other stone stack by, as its 20 would not fit.
        button(27, 0, GLFW.GLFW_PRESS);
        moveTo(x(0), y(0));
        button(0, 0, GLFW.GLFW_RELEASE);
        assertEquals(20, count(0));
        // 20 + 64 passes the stack limit of 64, so all 64 stay on the cursor.
        assertEquals(64, menu.m_142621_().m_41613_());
        click(x(27), y(27), 0);

        // Left-drag from the dirt passes stone by and collects the other dirt stack.
        button(1, 0, GLFW.GLFW_PRESS);
        moveTo(x(0), y(0));
        moveTo(x(28), y(28));
        button(28, 0, GLFW.GLFW_RELEASE);
        assertEquals(20, count(0));
        assertFalse(menu.f_38839_.get(28).m_6657_());
        // The 5 dirt of slot 1 plus the 10 collected from slot 28.
        assertEquals(15, menu.m_142621_().m_41613_());
        click(x(1), y(1), 0);

        // Down moves the hovered stack, up the first other stack of its item.
        scrollOver(2, -1);
        assertFalse(menu.f_38839_.get(2).m_6657_());
        assertEquals(Items.SAND, menu.f_38839_.get(28).m_7993_().getItem());
        scrollOver(28, 1);
        assertFalse(menu.f_38839_.get(3).m_6657_());
        // Slot 2's 29 sand plus slot 3's one.
        assertEquals(30, count(28));
        JalteDex.CONFIG.invertScroll = true;
        scrollOver(4, 1);
        assertFalse(menu.f_38839_.get(4).m_6657_());
        // Inverted, up acts as down: slot 4's single sand joins slot 28.
        assertEquals(31, count(28));

        // With mouse tweaks off, only the vanilla click of the press happens.
        JalteDex.CONFIG.mouseTweaksEnabled = false;
        // Picks up the 64 stone so the right press has something to place.
        click(x(27), y(27), 0);
        button(9, 1, GLFW.GLFW_PRESS);
        moveTo(x(10), y(10));
        button(10, 1, GLFW.GLFW_RELEASE);
        assertEquals(1, count(9));
        assertFalse(menu.f_38839_.get(10).m_6657_());
    }
}
