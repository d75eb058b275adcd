/*
 * Draws a horizontal slider with a fill bar, a handle and a centered label, and turns left-button
 * presses and drags into a value between minValue and maxValue. A press over the widget sets
 * dragging and updates the value. Later drags keep updating it until the left button is released,
 * and each update passes the result to onValueChanged. setValue clamps the same way but does not
 * call the callback.
 */
package com.jaltedex.client.gui;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

/**
 * A simple value slider widget.
 */
public class SimpleSlider extends AbstractWidget {
    private final float minValue;
    private final float maxValue;
    /**
     * Kept between minValue and maxValue by setValue and by mouse updates; the constructor stores
     * initialValue as given.
     */
    private float value;
    private final Consumer<Float> onValueChanged;
    private final String label;
    private boolean dragging = false;

    public SimpleSlider(int x, int y, int width, int height, String label,
                        float minValue, float maxValue, float initialValue,
                        Consumer<Float> onValueChanged) {
        super(x, y, width, height, Component.m_237113_(label));
        this.label = label;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.value = initialValue;
        this.onValueChanged = onValueChanged;
    }

    @Override
    public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Background
        graphics.m_280509_(m_252754_(), m_252907_(), m_252754_() + m_5711_(), m_252907_() + m_93694_(), 0xFF333333);
        
        // Border
        int borderColor = m_274382_() ? 0xFF88AAFF : 0xFF555555;
        graphics.m_280509_(m_252754_(), m_252907_(), m_252754_() + m_5711_(), m_252907_() + 1, borderColor);
        graphics.m_280509_(m_252754_(), m_252907_() + m_93694_() - 1, m_252754_() + m_5711_(), m_252907_() + m_93694_(), borderColor);
        graphics.m_280509_(m_252754_(), m_252907_(), m_252754_() + 1, m_252907_() + m_93694_(), borderColor);
        graphics.m_280509_(m_252754_() + m_5711_() - 1, m_252907_(), m_252754_() + m_5711_(), m_252907_() + m_93694_(), borderColor);

        // Calculate slider position
        float pct = (value - minValue) / (maxValue - minValue);
        // The track is m_5711_() minus 4, leaving a 2-pixel inset on each side; if that is 104 and
        // pct is 0.5, the fill is 50 pixels.
        int fillWidth = (int) ((m_5711_() - 4) * pct);

        // Slider fill
        if (fillWidth > 0) {
            graphics.m_280509_(m_252754_() + 2, m_252907_() + 2,
                    m_252754_() + 2 + fillWidth, m_252907_() + m_93694_() - 2, 0xFF5577EE);
        }

        // Slider handle
        int handleX = m_252754_() + 2 + fillWidth - 2;
        // The handle is 4 pixels wide and centered on the end of the fill, so at pct 0 it spans
        // the first 4 pixels.
        graphics.m_280509_(handleX, m_252907_() + 1, handleX + 4, m_252907_() + m_93694_() - 1, 0xFFAABBFF);

        // Label
        String display = label + ": " + formatValue(value);
        int textColor = 0xFFFFFFFF;
        // Centered horizontally; subtracting 8 before halving centers an 8-pixel-tall line of text
        // vertically.
        graphics.m_280137_(Minecraft.m_91087_().f_91062_, display, 
                m_252754_() + m_5711_() / 2, 
                m_252907_() + (m_93694_() - 8) / 2, 
                textColor);
    }

    /**
     * A range of 10 or more shows whole numbers (0 to 100 shows 42), and a narrower range shows
     * one decimal (0 to 1 shows 0.5).
     */
    private String formatValue(float v) {
        // Show appropriate decimal places based on range
        if (maxValue - minValue >= 10.0f) {
            return String.format("%.0f", v);
        }
        return String.format("%.1f", v);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Only a left press while m_274382_() is true starts a drag, so drags that begin elsewhere
        // are ignored.
        if (button == 0 && m_274382_()) {
            dragging = true;
            updateValueFromMouse(mouseX);
            return true;
        }
        return false;
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (dragging && button == 0) {
            updateValueFromMouse(mouseX);
            return true;
        }
        return false;
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        // Only the left button ends a drag, and the superclass still handles every release.
        if (button == 0) {
            dragging = false;
        }
        return super.m_6348_(mouseX, mouseY, button);
    }

    private void updateValueFromMouse(double mouseX) {
        // This inverts the fill mapping: with a range of 0 to 2 and a 100-pixel track, a mouse 33
        // pixels in gives pct 0.33, then 0.66, which snaps to 0.7.
        float pct = (float) ((mouseX - m_252754_() - 2) / (m_5711_() - 4));
        pct = Math.max(0, Math.min(1, pct));
        float newVal = minValue + pct * (maxValue - minValue);
        // Snap to one decimal place
        newVal = Math.round(newVal * 10) / 10.0f;
        // Snapping can step outside the range: with minValue 0.04, round(0.4) gives 0.0, which
        // this clamps back to 0.04.
        value = Math.max(minValue, Math.min(maxValue, newVal));
        // Fires on every press and drag step, even when the value is unchanged.
        onValueChanged.accept(value);
    }

    public float getValue() {
        return value;
    }

    public void setValue(float v) {
        value = Math.max(minValue, Math.min(maxValue, v));
    }

    @Override
    protected void m_168797_(NarrationElementOutput output) {
        m_168802_(output);
    }
}
