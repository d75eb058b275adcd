/*
 * Animates a container screen's opening by transforming the pose from m_280168_ around everything
 * drawn from renderBg to the end of render. bi$preBox applies one of ten eased transforms, chosen
 * by animationType, at the progress from InventoryAnimationHandler. bi$postBox undoes it at the
 * tail. The pushed flag pairs the two within a frame.
 */
package com.jaltedex.mixin;

import com.jaltedex.JalteDex;
import com.jaltedex.client.animation.InventoryAnimationHandler;
import com.mojang.math.Axis;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Single mixin that handles the inventory animations.
 * Pushes the pose transforms before the background render call and pops them at the end of render.
 */
@Mixin(value = AbstractContainerScreen.class, priority = 900)
public abstract class AbstractContainerScreenMixin {

    /**
     * Static, so every container screen shares it.
     */
    private static boolean pushed = false;

    @Inject(
        method = "render(Lnet/minecraft/client/gui/GuiGraphics;IIF)V",
        at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/gui/screens/inventory/AbstractContainerScreen;renderBg(Lnet/minecraft/client/gui/GuiGraphics;FII)V",
            shift = At.Shift.BEFORE),
        require = 1
    )
    private void bi$preBox(GuiGraphics gfx, int mx, int my, float dt, CallbackInfo ci) {
        // Cleared first so that an early return below never leaves a stale true that would make
        // the tail hook pop an entry it did not push.
        pushed = false;
        if (!JalteDex.CONFIG.inventoryAnimationEnabled) return;

        float raw = InventoryAnimationHandler.getRawProgress();
        // At full progress nothing is pushed, so the screen renders untransformed.
        if (raw >= 1f) return;

        AbstractContainerScreen<?> self = (AbstractContainerScreen<?>)(Object)this;
        // Half of f_96543_ and f_96544_ is the pivot for the scale and rotate cases.
        float cx = self.f_96543_ / 2f, cy = self.f_96544_ / 2f;

        gfx.m_280168_().m_85836_();
        pushed = true;
        applyAnim(gfx, raw, cx, cy);
    }

    @Inject(method = "render(Lnet/minecraft/client/gui/GuiGraphics;IIF)V", at = @At("TAIL"), require = 1)
    private void bi$postBox(GuiGraphics gfx, int mx, int my, float dt, CallbackInfo ci) {
        if (pushed) { gfx.m_280168_().m_85849_(); pushed = false; }
    }

    /**
     * Scaling cases wrap the scale in a translate to (cx, cy) and back, so the screen grows from
     * that point. For Pop, raw 0 gives easeOutBack 0 (nothing visible), raw 0.5 gives about 1.09
     * (an overshoot), and raw 1 gives 1.
     */
    private static void applyAnim(GuiGraphics g, float raw, float cx, float cy) {
        switch (JalteDex.CONFIG.animationType) {
            case 0: { // Pop
                float t = easeOutBack(raw); translate(g, cx, cy); scale(g, t, t); translate(g, -cx, -cy); break;
            }
            // Slide cases start 35 units away vertically or 60 horizontally at raw 0 and reach 0
            // at raw 1.
            case 1: g.m_280168_().m_252880_(0, (1f - easeOutCubic(raw)) * 35, 0); break;
            case 2: g.m_280168_().m_252880_(0, (1f - easeOutCubic(raw)) * -35, 0); break;
            case 3: g.m_280168_().m_252880_((1f - easeOutCubic(raw)) * -60, 0, 0); break;
            case 4: g.m_280168_().m_252880_((1f - easeOutCubic(raw)) * 60, 0, 0); break;
            case 5: { // Scale-in
                float s = 0.88f + 0.12f * easeOutCubic(raw); translate(g, cx, cy); scale(g, s, s); translate(g, -cx, -cy); break;
            }
            case 6: g.m_280168_().m_252880_(0, (1f - easeOutBounce(raw)) * 30, 0); break;
            case 7: { // Elastic
                float t = easeOutElastic(raw); translate(g, cx, cy); scale(g, t, t); translate(g, -cx, -cy); break;
            }
            case 8: { // Wipe
                float w = easeOutCubic(raw); translate(g, cx, cy);
                // The width is twice the eased value until that value reaches 0.5, then stays at
                // 1, while the height overshoots through easeOutBack.
                scale(g, w < 0.5f ? w * 2f : 1f, easeOutBack(raw));
                translate(g, -cx, -cy); break;
            }
            case 9: { // Tilt
                float t = easeOutBack(raw); translate(g, cx, cy); scale(g, t, t);
                // The angle passed to m_252977_ starts at -8 and eases to 0.
                g.m_280168_().m_252781_(Axis.f_252403_.m_252977_(-(1f - easeOutCubic(raw)) * 8f));
                translate(g, -cx, -cy); break;
            }
            default: { float t = easeOutBack(raw); translate(g, cx, cy); scale(g, t, t); translate(g, -cx, -cy); }
        }
    }

    private static void translate(GuiGraphics g, float x, float y) { g.m_280168_().m_252880_(x, y, 0); }
    private static void scale(GuiGraphics g, float x, float y) { g.m_280168_().m_85841_(x, y, 1f); }

    private static float easeOutCubic(float t) { float f = t-1f; return f*f*f+1f; }
    private static float easeOutBack(float t) { float c=1.70158f; float f=t-1f; return 1f+(c+1f)*f*f*f+c*f*f; }
    /**
     * Four parabola pieces, each ending a bounce; at t = 1 the last gives 7.5625 * (1/22)^2 +
     * 0.984375 = 1.
     */
    private static float easeOutBounce(float t) {
        if (t < 1f/2.75f) return 7.5625f*t*t;
        if (t < 2f/2.75f) { t-=1.5f/2.75f; return 7.5625f*t*t+.75f; }
        if (t < 2.5f/2.75f) { t-=2.25f/2.75f; return 7.5625f*t*t+.9375f; }
        t-=2.625f/2.75f; return 7.5625f*t*t+.984375f;
    }
    private static float easeOutElastic(float t) {
        // The ends are pinned to 0 and 1, and between them the decaying sine overshoots 1 before
        // settling, so Elastic starts at scale 0.
        if (t <= 0) return 0; if (t >= 1) return 1;
        return (float)(Math.pow(2,-10f*t)*Math.sin((t*10-0.75)*(2*Math.PI/3))+1);
    }
}
