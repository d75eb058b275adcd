package com.jaltedex.client.zoom;

import com.jaltedex.JalteDex;
import com.jaltedex.client.KeyBindings;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Smooth zoom.
 * Higher smoothness values move the zoom faster.
 */
@Mod.EventBusSubscriber(modid = "jaltedex", value = Dist.CLIENT)
public class ZoomHandler {

    private static float current = 1.0f;
    private static float target  = 1.0f;

    private static boolean wasZooming    = false;
    private static boolean savedCinematic = false;

    @SubscribeEvent
    public static void onTick(TickEvent.ClientTickEvent event) {
        // Runs once per tick, at the end phase only, so the lerp step is not applied twice.
        if (event.phase != TickEvent.Phase.END) return;

        // With zoom disabled the target returns to 1 and the lerp below still eases the view back
        // out.
        if (!JalteDex.CONFIG.zoomEnabled) { target = 1f; }
        else {
            boolean zooming = KeyBindings.ZOOM_KEY.m_90857_();
            Minecraft mc    = Minecraft.m_91087_();

            // The cinematic setting is saved on key press and restored on release, so the player's
            // own choice survives zooming.
            if (zooming && !wasZooming && JalteDex.CONFIG.zoomCinematicCamera) {
                savedCinematic        = mc.f_91066_.f_92067_;
                mc.f_91066_.f_92067_  = true;
            } else if (!zooming && wasZooming && JalteDex.CONFIG.zoomCinematicCamera) {
                mc.f_91066_.f_92067_  = savedCinematic;
            }

            wasZooming = zooming;
            // A zoom level of 4 gives a target of 0.25, which is a quarter of the normal field of
            // view.
            target     = zooming ? 1f / JalteDex.CONFIG.zoomLevel : 1f;
        }

        // Lerp speed scales with smoothness, capped at 1
        float spd = JalteDex.CONFIG.zoomSmoothness * 0.05f;
        // Smoothness 5 gives a step of 0.25 of the remaining gap each tick; at 20 or more the zoom
        // jumps in one tick.
        current  += (target - current) * Math.min(spd, 1f);
        // Snaps to the target so the value does not creep toward it forever.
        if (Math.abs(current - target) < 0.001f) current = target;
    }

    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onFov(ViewportEvent.ComputeFov event) {
        // At or near 1 the field of view is left untouched; below it the view follows the eased
        // value, also while it eases back out after the key is released or zoom is disabled.
        if (current >= 0.999f) return;
        event.setFOV(event.getFOV() * current);
    }

    @SubscribeEvent
    public static void onScroll(InputEvent.MouseScrollingEvent event) {
        if (!JalteDex.CONFIG.zoomEnabled || !KeyBindings.ZOOM_KEY.m_90857_()) return;
        // One wheel notch changes the level by 1, kept within the settings slider's range of 1.5 to
        // 20; the target follows on the next tick.
        JalteDex.CONFIG.zoomLevel = Math.max(1.5f, Math.min(20f,
                JalteDex.CONFIG.zoomLevel + (float) event.getScrollDelta()));
        JalteDex.CONFIG.save();
        // Cancelled so the hotbar slot stays while zooming.
        event.setCanceled(true);
    }
}
