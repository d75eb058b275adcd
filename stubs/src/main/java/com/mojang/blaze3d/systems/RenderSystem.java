// Stand-in for Mojang's RenderSystem: the scissor rectangle GuiGraphics clips to; blending needs no effect here.
package com.mojang.blaze3d.systems;

import java.awt.Rectangle;

public class RenderSystem {
    /** In window pixels measured from the bottom edge, as OpenGL takes it; null when off. */
    private static Rectangle scissor;

    public static void enableScissor(int x, int y, int width, int height) { scissor = new Rectangle(x, y, width, height); }

    public static void disableScissor() { scissor = null; }

    public static Rectangle getScissor() { return scissor; }

    public static void enableBlend() {}

    public static void defaultBlendFunc() {}

    public static void disableBlend() {}
}
