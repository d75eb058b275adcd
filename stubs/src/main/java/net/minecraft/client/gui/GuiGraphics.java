// Stand-in for Minecraft's GuiGraphics: draws GUI-scaled fills, text, items and tooltips into the frame through the pose stack.
package net.minecraft.client.gui;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.RenderTooltipEvent;
import net.minecraftforge.common.MinecraftForge;

import org.joml.Matrix4f;

public class GuiGraphics {
    private final Window window;
    private final Font font;
    private final Graphics2D graphics;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(Minecraft minecraft, BufferedImage target) {
        window = minecraft.m_91268_();
        font = minecraft.f_91062_;
        graphics = target.createGraphics();
    }

    /** pose */
    public PoseStack m_280168_() { return pose; }

    /** Clips to the scissor and transforms by the GUI scale times the current pose. */
    private Graphics2D prepare(int color) {
        Rectangle s = RenderSystem.getScissor();
        graphics.setTransform(new AffineTransform());
        graphics.setClip(s == null ? null : new Rectangle(s.x, window.m_85442_() - s.y - s.height, s.width, s.height));
        graphics.scale(window.m_85449_(), window.m_85449_());
        Matrix4f m = pose.pose();
        graphics.transform(new AffineTransform(m.m00(), m.m01(), m.m10(), m.m11(), m.m30(), m.m31()));
        graphics.setColor(new Color(color, true));
        return graphics;
    }

    /** fill */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        prepare(color).fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** drawString: returns the x where the text ends. */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
        // As the game does, a colour with no alpha is drawn opaque.
        Graphics2D g = prepare((color & 0xFC000000) == 0 ? color | 0xFF000000 : color);
        // dropShadow is ignored here; Minecraft draws a shadow copy under the text when it is
        // true.
        g.setFont(font.awtFont);
        g.drawString(Font.plain(text), x, y + 7);
        return x + font.m_92895_(text);
    }

    /** drawCenteredString */
    public void m_280137_(Font font, String text, int x, int y, int color) {
        m_280056_(font, text, x - font.m_92895_(text) / 2, y, color, true);
    }

    /** A 16x16 stack: the item's colour, its initial and the count. */
    public void renderItem(ItemStack stack, int x, int y) {
        if (stack.m_41619_()) return;
        m_280509_(x + 1, y + 1, x + 15, y + 15, stack.getItem().color());
        m_280056_(font, stack.getHoverName().substring(0, 1), x + 2, y + 1, 0xFF202020, false);
        // Drawn here even for one, unlike Minecraft, which shows only counts other than one.
        String count = String.valueOf(stack.m_41613_());
        m_280056_(font, count, x + 17 - font.m_92895_(count), y + 9, 0xFFFFFFFF, true);
    }

    /** Draws the stack's name at the position that RenderTooltipEvent.Pre leaves. */
    public void renderTooltip(ItemStack stack, int mouseX, int mouseY) {
        RenderTooltipEvent.Pre event = new RenderTooltipEvent.Pre(stack, mouseX + 12, mouseY - 12);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        int x = event.getX(), y = event.getY();
        m_280509_(x - 3, y - 3, x + font.m_92895_(stack.getHoverName()) + 3, y + 11, 0xF0100010);
        m_280056_(font, stack.getHoverName(), x, y, 0xFFFFFFFF, true);
    }
}
