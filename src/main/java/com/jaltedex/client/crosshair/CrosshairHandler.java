/*
 * Replaces the vanilla crosshair with a drawn shape chosen by crosshairStyle and sized by
 * crosshairSize. The shape is coloured white or with a hue that cycles every two seconds. Style 0,
 * or the feature switched off, leaves the vanilla crosshair untouched.
 */
package com.jaltedex.client.crosshair;

import static com.jaltedex.JalteDex.CONFIG;
import static com.jaltedex.JalteDex.MOD_ID;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = MOD_ID, value = Dist.CLIENT)
public class CrosshairHandler {

    @SubscribeEvent
    public static void onPreCrosshair(RenderGuiOverlayEvent.Pre event) {
        if (!CONFIG.crosshairEnabled) return;

        // Other overlays pass through. A style outside 1 to 5 still cancels vanilla, but the
        // switch then draws nothing.
        if (event.getOverlay() == VanillaGuiOverlay.CROSSHAIR.type()
                && CONFIG.crosshairStyle != 0) {
            event.setCanceled(true); // Логика: кастомный прицел рисуем сами — ванильный отменяем
            drawCustom(event.getGuiGraphics());
        }
    }

    private static void drawCustom(GuiGraphics gfx) {
        Minecraft mc = Minecraft.m_91087_();
        int cx = mc.m_91268_().m_85445_() / 2;
        int cy = mc.m_91268_().m_85446_() / 2;

        float scale = CONFIG.crosshairSize;
        int color = getRainbowOrWhite();
        // Half-length of the arms, so scale 1.5 gives (int)7.5 = 7. The cast truncates, so a scale
        // below 0.2 gives 0.
        int s = (int)(5 * scale); // half-size base
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        switch (CONFIG.crosshairStyle) {
            case 1 -> dot(gfx, cx, cy, color);
            case 2 -> plus(gfx, cx, cy, s, 1, color);
            // The circle uses its own radius base of 7 instead of s.
            case 3 -> circle(gfx, cx, cy, (int)(7*scale), color);
            case 4 -> gapCross(gfx, cx, cy, s, color);
            case 5 -> xShape(gfx, cx, cy, s, color);
            default -> {}
        }
        RenderSystem.disableBlend();
    }

    private static void dot(GuiGraphics g, int cx, int cy, int c) {
        g.m_280509_(cx-2, cy-2, cx+2, cy+2, c);
    }

    private static void plus(GuiGraphics g, int cx, int cy, int s, int t, int c) {
        g.m_280509_(cx-s, cy-t, cx+s, cy+t, c); // horizontal
        g.m_280509_(cx-t, cy-s, cx+t, cy+s, c); // vertical
    }

    private static void circle(GuiGraphics g, int cx, int cy, int r, int c) {
        for (int deg = 0; deg < 360; deg += 15) {
            double rad = Math.toRadians(deg);
            int x = (int)(cx + r * Math.cos(rad));
            int y = (int)(cy + r * Math.sin(rad));
            g.m_280509_(x-1, y-1, x+1, y+1, c);
        }
    }

    private static void gapCross(GuiGraphics g, int cx, int cy, int s, int c) {
        // The centre stays open for 3 units on each side, so at scale 1, where s is 5, each arm
        // spans offsets 3 to 5.
        int gap = 3;
        g.m_280509_(cx-s, cy-1, cx-gap, cy+1, c); // left
        g.m_280509_(cx+gap, cy-1, cx+s, cy+1, c); // right
        g.m_280509_(cx-1, cy-s, cx+1, cy-gap, c); // top
        g.m_280509_(cx-1, cy+gap, cx+1, cy+s, c); // bottom
    }

    private static void xShape(GuiGraphics g, int cx, int cy, int s, int c) {
        // Two diagonals drawn as small squares
        for (int i = -s; i <= s; i++) {
            // For i from -s to s, the square sits at (cx+i, cy+i), and the next line mirrors y for
            // the other diagonal, so the centre is painted twice.
            g.m_280509_(cx+i-1, cy+i-1, cx+i+1, cy+i+1, c);
            g.m_280509_(cx+i-1, cy-i-1, cx+i+1, cy-i+1, c);
        }
    }

    private static int getRainbowOrWhite() {
        if (!CONFIG.crosshairRainbow) return 0xFFFFFFFF;

        // cycle through all hues every 2 seconds
        float hue = (System.currentTimeMillis() % 2000) / 2000f;
        // Alpha is forced to opaque because hsbToRgb returns only the 24 colour bits. For example,
        // 500 ms into the cycle gives hue 0.25.
        return 0xFF000000 | hsbToRgb(hue, 1f, 1f);
    }

    private static int hsbToRgb(float h, float s, float b) {
        // Simple HSB to RGB conversion
        Color c = Color.getHSBColor(h, s, b);
        return (c.getRed() << 16) | (c.getGreen() << 8) | c.getBlue();
    }
}
