/*
 * Checks the crosshair through whole rendered frames: each style must paint one probe pixel white
 * and leave another not white, then the rainbow option must tint the dot and differ from a point
 * off it.
 */
package com.jaltedex.client.crosshair;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.jaltedex.GameTest;
import com.jaltedex.JalteDex;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class CrosshairHandlerTest extends GameTest {
    /**
     * The stub window is 854x480 at GUI scale 2, so the GUI is 427x240, and integer halving puts
     * its centre at (213, 120).
     */
    private static final int WHITE = 0xFFFFFFFF, CX = 213, CY = 120;

    /** Per style, a GUI offset from the centre that only its shape covers, and one that it leaves clear. */
    private static final int[][] SIGNATURES = {
        { -4, 0, -2, -2 },  // vanilla plus
        { -2, -2, -4, 0 },  // dot
        { -5, -1, 3, 3 },   // plus
        { 7, 0, 0, 0 },     // circle
        { -5, -1, 0, 0 },   // gap cross
        { 3, 3, -5, 0 },    // x
    };

    @Test
    void eachStyleDrawsItsOwnShape() throws Exception {
        start();
        for (int style = 0; style < SIGNATURES.length; style++) {
            JalteDex.CONFIG.crosshairStyle = style;
            BufferedImage frame = frame();
            int[] s = SIGNATURES[style];
            // pixel doubles the GUI point, so the vanilla plus probe at (209, 120) reads window
            // pixel (418, 240).
            assertEquals(WHITE, pixel(frame, CX + s[0], CY + s[1]), "style " + style);
            assertNotEquals(WHITE, pixel(frame, CX + s[2], CY + s[3]), "style " + style);
        }

        JalteDex.CONFIG.crosshairStyle = 1;
        JalteDex.CONFIG.crosshairRainbow = true;
        int rainbow = pixel(frame(), CX, CY);
        assertNotEquals(WHITE, rainbow);
        assertNotEquals(pixel(frame(), CX - 10, CY - 10), rainbow);
    }
}
