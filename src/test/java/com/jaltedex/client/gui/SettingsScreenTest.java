package com.jaltedex.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaltedex.GameTest;
import com.jaltedex.JalteDex;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/**
 * At 427x240 the panel is 360x220 at (33, 10): tabs 60 wide from y 38, content from y 64 to 186.
 */
class SettingsScreenTest extends GameTest {
    private static final int ZOOM_ENABLED_X = 100, ZOOM_ENABLED_Y = 95;

    @Test
    void bOpensItAndClicksChangeAndSaveTheConfig() throws Exception {
        start();
        tap(GLFW.GLFW_KEY_B);
        assertInstanceOf(SettingsScreen.class, mc.screen);
        frame();

        // A right click changes nothing.
        click(ZOOM_ENABLED_X, ZOOM_ENABLED_Y, 1);
        assertTrue(JalteDex.CONFIG.zoomEnabled);

        click(ZOOM_ENABLED_X, ZOOM_ENABLED_Y, 0);
        assertFalse(JalteDex.CONFIG.zoomEnabled);
        // Each change is saved at once, and savedConfig rereads the file from disk.
        assertEquals("false", savedConfig().getProperty("zoom.enabled"));

        // The ANIM tab shows its purple accent, once the screen's open animation is over, and its
        // style buttons; "Slide Bottom" is the second.
        click(123, 45, 0);
        // Real time, not ticks: the open animation runs on the clock, and no tick runs here.
        Thread.sleep(250);
        assertEquals(0xFFBB55FF, pixel(frame(), 44, 72));
        click(250, 182, 0);
        assertEquals(1, JalteDex.CONFIG.animationType);
        assertEquals("1", savedConfig().getProperty("anim.type"));

        // While a screen is open, keys reach the screen and not the key mappings, so this B is
        // closed by the screen itself.
        tap(GLFW.GLFW_KEY_B);
        assertNull(mc.screen);
        tap(GLFW.GLFW_KEY_B);
        assertInstanceOf(SettingsScreen.class, mc.screen);
        tap(GLFW.GLFW_KEY_ESCAPE);
        assertNull(mc.screen);
    }
}
