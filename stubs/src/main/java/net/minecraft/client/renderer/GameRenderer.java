// Stand-in for Minecraft's GameRenderer: a frame is the fov through Forge's event, a plain world view, the HUD, then the screen.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;

public class GameRenderer {
    private final Minecraft minecraft;
    /** The field of view of the last frame. */
    public double fov;

    public GameRenderer(Minecraft minecraft) { this.minecraft = minecraft; }

    public void render(float partialTick) {
        ViewportEvent.ComputeFov event = new ViewportEvent.ComputeFov(minecraft.f_91066_.fov);
        MinecraftForge.EVENT_BUS.post(event);
        fov = event.getFOV();

        GuiGraphics g = new GuiGraphics(minecraft, minecraft.frame);
        int w = minecraft.m_91268_().m_85445_(), h = minecraft.m_91268_().m_85446_();
        // Sky, ground and a block ahead whose size follows the fov, so a zoom shows.
        int block = (int) (8 * 70 / Math.max(1, fov));
        g.m_280509_(0, 0, w, h, 0xFF78A7FF);
        g.m_280509_(0, h / 2, w, h, 0xFF5D9B3A);
        g.m_280509_(w / 2 - block, h / 2 - block, w / 2 + block, h / 2 + block, 0xFF7D7D7D);
        g.m_280056_(minecraft.f_91062_, String.format("FOV %.1f  Smooth camera %s", fov,
                minecraft.f_91066_.f_92067_ ? "on" : "off"), 4, 4, 0xFFFFFFFF, false);
        minecraft.gui.render(g);
        if (minecraft.screen != null) {
            minecraft.screen.m_88315_(g, (int) minecraft.mouseHandler.guiX(), (int) minecraft.mouseHandler.guiY(), partialTick);
        }
        if (!g.m_280168_().m_85850_()) throw new IllegalStateException("Pose stack not empty");
    }
}
