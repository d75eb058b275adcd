/*
 * Drives a SimpleSlider with direct mouse calls and checks what its callback was given and its
 * final value.
 */
package com.jaltedex.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jaltedex.GameTest;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;

import org.junit.jupiter.api.Test;

class SimpleSliderTest extends GameTest {

    @Test
    void pressAndDragGiveSnappedValuesWithinRange() throws Exception {
        start();
        List<Float> reported = new ArrayList<>();
        // The track runs from x 12 to 112, so each pixel is 0.025 of the 0.5 to 3 range.
        SimpleSlider slider = new SimpleSlider(10, 10, 104, 20, "Size", 0.5f, 3f, 1f, reported::add);
        slider.m_88315_(new GuiGraphics(mc, mc.frame), 50, 20, 0);

        slider.m_6375_(62.3, 20, 0);
        slider.m_7979_(300, 20, 0, 238, 0);
        slider.m_7979_(-50, 20, 0, -350, 0);
        slider.m_6348_(-50, 20, 0);
        slider.m_7979_(62, 20, 0, 112, 0);

        // The press at 62.3 is 50.3 of the 100 track pixels, giving 0.5 + 0.503 × 2.5 ≈ 1.76,
        // which is reported as 1.8. The drags to 300 and −50 clamp to 3 and 0.5, and the drag
        // after m_6348_ reports nothing.
        assertEquals(List.of(1.8f, 3f, 0.5f), reported);
        assertEquals(0.5f, slider.getValue());
    }
}
