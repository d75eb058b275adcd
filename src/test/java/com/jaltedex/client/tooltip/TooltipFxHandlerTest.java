package com.jaltedex.client.tooltip;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaltedex.GameTest;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class TooltipFxHandlerTest extends GameTest {
    /** The hotbar stone stack's slot in the inventory screen. */
    private static final int MOUSE_X = 141, MOUSE_Y = 187;

    /** The first GUI row of the tooltip's dark background, in a column inside it, below the main grid. */
    private static int tooltipTop(BufferedImage frame) {
        // MOUSE_X, MOUSE_Y is slot 27's centre: 125 + 8 + 8 = 141 and 37 + 142 + 8 = 187.
        for (int y = MOUSE_Y - 30; y < 240; y++) {
            if ((pixel(frame, MOUSE_X + 14, y) & 0xFFFFFF) < 0x303030) return y;
        }
        return -1;
    }

    @Test
    void tooltipSlidesUpIntoPlace() throws Exception {
        // Container animation off, so only the tooltip moves between the two frames.
        start("anim.enabled=false");
        tap(GLFW.GLFW_KEY_E);
        ticks(1);
        moveTo(MOUSE_X, MOUSE_Y);

        int first = tooltipTop(frame());
        // The slide follows the clock, not ticks.
        Thread.sleep(200);
        int settled = tooltipTop(frame());
        assertTrue(settled > 0 && first > settled, first + " should be below " + settled);
    }
}
