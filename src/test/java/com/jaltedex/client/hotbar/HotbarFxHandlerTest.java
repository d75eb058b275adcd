/*
 * Measures the hotbar's width in one frame row before and after a slot change, checking that it
 * narrows and is back to 182 columns eight ticks later.
 */
package com.jaltedex.client.hotbar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaltedex.GameTest;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class HotbarFxHandlerTest extends GameTest {

    /** How many GUI columns of a row through the hotbar it covers, the ground aside. */
    private static int hotbarWidth(BufferedImage frame) {
        // The pixel at column 5 is taken as the ground colour, and at row 228 and scale 2 the scan
        // reads window row 456.
        int ground = pixel(frame, 5, 228), width = 0;
        for (int x = 0; x < 427; x++) {
            if (pixel(frame, x, 228) != ground) width++;
        }
        return width;
    }

    @Test
    void changingTheSlotBouncesTheHotbar() throws Exception {
        start();
        ticks(1);
        int normal = hotbarWidth(frame());
        assertEquals(182, normal);

        scroll(-1);
        ticks(1);
        assertEquals(1, mc.f_91074_.m_150109_().f_35977_);
        int bouncing = hotbarWidth(frame());
        assertTrue(bouncing < normal, bouncing + " should be narrower than " + normal);

        ticks(7);
        assertEquals(normal, hotbarWidth(frame()));
    }
}
