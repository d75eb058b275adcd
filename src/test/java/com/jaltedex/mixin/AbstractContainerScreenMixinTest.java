package com.jaltedex.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaltedex.GameTest;

import java.awt.image.BufferedImage;

import net.minecraft.client.gui.screens.inventory.InventoryScreen;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class AbstractContainerScreenMixinTest extends GameTest {

    /** The first GUI row, down the middle column, with the inventory panel's colour. */
    private static int panelTop(BufferedImage frame) {
        for (int y = 0; y < 240; y++) {
            // The first pixel in column 213 with the panel's grey marks its top.
            if (pixel(frame, 213, y) == 0xFFC6C6C6) return y;
        }
        return -1;
    }

    @Test
    void slideFromBelowDrawsThePanelLowerAtFirst() throws Exception {
        // A 400 ms slide; the 450 ms sleep below lets it finish in real time.
        start("anim.type=1", "anim.duration=400");
        tap(GLFW.GLFW_KEY_E);
        ticks(1);
        assertInstanceOf(InventoryScreen.class, mc.screen);

        // Each frame also checks that the pose stack is back at its depth.
        int opening = panelTop(frame());
        Thread.sleep(450);
        int settled = panelTop(frame());
        // For the inventory this is (240 − 166) / 2 = 37.
        assertEquals(((InventoryScreen) mc.screen).getGuiTop(), settled);
        // More than 20 rows lower shows the first frame came early in the slide.
        assertTrue(opening > settled + 20, opening + " should be well below " + settled);
    }
}
