// Stand-in for Minecraft's Gui: the HUD, its hotbar and crosshair overlays each inside Forge's overlay events.
package net.minecraft.client.gui;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;

public class Gui {
    private final Minecraft minecraft;

    public Gui(Minecraft minecraft) { this.minecraft = minecraft; }

    /**
     * Only the hotbar and crosshair are drawn here, unlike Minecraft, whose HUD also shows health,
     * hunger, experience, chat and more.
     */
    public void render(GuiGraphics g) {
        overlay(g, VanillaGuiOverlay.HOTBAR, this::renderHotbar);
        overlay(g, VanillaGuiOverlay.CROSSHAIR, this::renderCrosshair);
    }

    private void overlay(GuiGraphics g, VanillaGuiOverlay overlay, Consumer<GuiGraphics> draw) {
        if (MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(g, overlay.type()))) return;
        draw.accept(g);
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(g, overlay.type()));
    }

    private void renderCrosshair(GuiGraphics g) {
        int cx = minecraft.m_91268_().m_85445_() / 2, cy = minecraft.m_91268_().m_85446_() / 2;
        g.m_280509_(cx - 4, cy, cx + 5, cy + 1, 0xFFFFFFFF);
        g.m_280509_(cx, cy - 4, cx + 1, cy + 5, 0xFFFFFFFF);
    }

    private void renderHotbar(GuiGraphics g) {
        Inventory inventory = minecraft.f_91074_.m_150109_();
        int x0 = minecraft.m_91268_().m_85445_() / 2 - 91, y0 = minecraft.m_91268_().m_85446_() - 22;
        g.m_280509_(x0, y0, x0 + 182, y0 + 22, 0xFF5A5A5A);
        for (int i = 0; i < 9; i++) {
            int x = x0 + 1 + i * 20, y = y0 + 1;
            // The selected slot is marked with a white frame.
            g.m_280509_(x, y, x + 20, y + 20, i == inventory.f_35977_ ? 0xFFFFFFFF : 0xFF8B8B8B);
            g.m_280509_(x + 1, y + 1, x + 19, y + 19, 0xFF373737);
            g.renderItem(inventory.getItem(i), x + 2, y + 2);
        }
    }
}
