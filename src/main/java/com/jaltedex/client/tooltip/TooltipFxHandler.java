/*
 * Starts each newly hovered tooltip 6 units lower and eases it up into place over 150 ms, using
 * one remembered stack and start time shared by all tooltips.
 */
package com.jaltedex.client.tooltip;

import com.jaltedex.JalteDex;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Smooth-in tooltip effect.
 */
@Mod.EventBusSubscriber(modid = "jaltedex", value = Dist.CLIENT)
public class TooltipFxHandler {

    private static ItemStack lastItem = ItemStack.f_41583_;
    private static long      hoverStart = -1L;

    @SubscribeEvent
    public static void onTooltipPre(RenderTooltipEvent.Pre event) {
        if (!JalteDex.CONFIG.tooltipFxEnabled) return;

        ItemStack current = event.getItemStack();

        // A stack that m_41656_ treats as different from lastItem restarts the timer, and lastItem
        // then keeps m_41777_ of it for the next comparison.
        if (!ItemStack.m_41656_(current, lastItem)) {
            lastItem   = current.m_41777_();
            hoverStart = System.currentTimeMillis();
        }

        // At 30 ms alpha is 0.2, which eases to 0.488, so the offset is (int)(0.512 * 6) = 3; from
        // alpha 0.99 on, the tooltip is left where it is.
        float alpha = Math.min(1f, (System.currentTimeMillis() - hoverStart) / 150f);
        if (alpha >= 0.99f) return;

        // Slide tooltip up slightly on appear
        int offset = (int)((1f - easeOutCubic(alpha)) * 6f);
        event.setY(event.getY() + offset);
    }

    private static float easeOutCubic(float t) { float f = t-1f; return f*f*f+1f; }
}
