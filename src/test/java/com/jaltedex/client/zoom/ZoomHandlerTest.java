/*
 * Holds V with zoom.level 4 and checks that the field of view eases toward 70 divided by the
 * level, that the wheel changes and saves the level while V is held, and that releasing V or
 * turning zoom off eases back to 70.
 */
package com.jaltedex.client.zoom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaltedex.GameTest;
import com.jaltedex.JalteDex;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ZoomHandlerTest extends GameTest {

    private static double fov() {
        frame();
        return mc.gameRenderer.fov;
    }

    @Test
    void holdingVZoomsAndTheWheelChangesTheLevel() throws Exception {
        start("zoom.level=4", "zoom.cinematic=true");

        key(GLFW.GLFW_KEY_V, GLFW.GLFW_PRESS);
        ticks(2);
        double easing = fov();
        ticks(30);
        // The target is 70 / 4 = 17.5, and after two ticks the view is still above 18.5 and below
        // 70, so it is moving gradually.
        assertTrue(easing < 70 && easing > 17.5 + 1, "eases in: " + easing);
        assertEquals(70 / 4.0, fov(), 0.1);
        assertTrue(mc.f_91066_.f_92067_);

        scroll(1);
        assertEquals(5.0f, JalteDex.CONFIG.zoomLevel);
        assertEquals("5.0", savedConfig().getProperty("zoom.level"));
        // The wheel went to the zoom level, so the selected hotbar slot is still 0.
        assertEquals(0, mc.f_91074_.m_150109_().f_35977_);
        ticks(30);
        assertEquals(70 / 5.0, fov(), 0.1);

        key(GLFW.GLFW_KEY_V, GLFW.GLFW_RELEASE);
        ticks(1);
        double out = fov();
        assertTrue(out > 14 && out < 70, "eases out: " + out);
        assertFalse(mc.f_91066_.f_92067_);
        ticks(30);
        assertEquals(70, fov());

        // Without V the wheel moves the hotbar slot instead.
        scroll(-1);
        assertEquals(5.0f, JalteDex.CONFIG.zoomLevel);
        assertEquals(1, mc.f_91074_.m_150109_().f_35977_);

        // Turning zoom off while zoomed in also eases the view out.
        key(GLFW.GLFW_KEY_V, GLFW.GLFW_PRESS);
        ticks(30);
        // V stays held here, so only the config change can start the ease out.
        JalteDex.CONFIG.zoomEnabled = false;
        ticks(1);
        out = fov();
        assertTrue(out > 14 && out < 70, "eases out: " + out);
    }
}
