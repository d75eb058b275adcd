/*
 * Plays a short scale animation on the hotbar after the selected slot changes. The tick handler
 * detects a change, resets scrollAnim to 0 and advances it until it reaches 1. While it is below
 * 1, the pre-render handler applies a scale transform about a pivot near the bottom center, and
 * the post-render handler calls m_85849_ to end it. The two render handlers check the same flags
 * and the same scrollAnim, so their work pairs up.
 */
package com.jaltedex.client.hotbar;

import com.jaltedex.JalteDex;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles hotbar visual enhancements:
 * - Scroll animation when changing slots
 */
@Mod.EventBusSubscriber(modid = "jaltedex", value = Dist.CLIENT)
public class HotbarFxHandler {

    private static int prevSlot = 0;
    private static long slotChangeTime = -1;
    /**
     * 1 means idle and 0 means a slot change was just seen.
     */
    private static float scrollAnim = 1.0f;

    @SubscribeEvent
    public static void onTick(TickEvent.ClientTickEvent event) {
        // Only the END phase counts, so the animation moves one step per tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (!JalteDex.CONFIG.hotbarFxEnabled) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        int curSlot = mc.f_91074_.m_150109_().f_35977_;
        if (curSlot != prevSlot) {
            prevSlot = curSlot;
            slotChangeTime = System.currentTimeMillis();
            scrollAnim = 0f;
        }

        // Animate scroll
        if (scrollAnim < 1f) {
            // The tick that sees the change also steps it: 0.15, 0.3 and so on up to 0.9, then
            // 1.05 is clamped to 1, which takes seven ticks.
            scrollAnim += 0.15f;
            if (scrollAnim > 1f) scrollAnim = 1f;
        }
    }

    @SubscribeEvent
    public static void onHotbarPre(RenderGuiOverlayEvent.Pre event) {
        if (!JalteDex.CONFIG.hotbarFxEnabled) return;
        if (event.getOverlay() != VanillaGuiOverlay.HOTBAR.type()) return;
        if (!JalteDex.CONFIG.hotbarScrollAnim) return;
        if (scrollAnim >= 1f) return;

        Minecraft mc = Minecraft.m_91087_();
        float scw = mc.m_91268_().m_85445_();
        float sch = mc.m_91268_().m_85446_();

        // Ease-out back animation
        float t = easeOutBack(scrollAnim);

        // Scale from bottom-center
        float cx = scw / 2f;
        // The pivot is at the horizontal center, 16 pixels above the bottom edge.
        float cy = sch - 16f;

        event.getGuiGraphics().m_280168_().m_85836_();
        // Translating to the pivot, scaling, then translating back makes the scale grow out from
        // the pivot rather than from the origin.
        event.getGuiGraphics().m_280168_().m_252880_(cx, cy, 0);
        event.getGuiGraphics().m_280168_().m_85841_(t, t, 1f);
        event.getGuiGraphics().m_280168_().m_252880_(-cx, -cy, 0);
    }

    @SubscribeEvent
    public static void onHotbarPost(RenderGuiOverlayEvent.Post event) {
        if (!JalteDex.CONFIG.hotbarFxEnabled) return;
        if (event.getOverlay() != VanillaGuiOverlay.HOTBAR.type()) return;
        if (!JalteDex.CONFIG.hotbarScrollAnim) return;
        if (scrollAnim >= 1f) return;

        event.getGuiGraphics().m_280168_().m_85849_();
    }

    public static float getScrollAnim() {
        return scrollAnim;
    }

    /**
     * This returns 0 at t=0 and 1 at t=1 and overshoots in between; at t=0.6 it gives about 1.10,
     * so the hotbar grows slightly past full size before settling.
     */
    private static float easeOutBack(float t) {
        float c = 1.70158f;
        float f = t - 1;
        return 1 + (c + 1) * f * f * f + c * f * f;
    }
}
