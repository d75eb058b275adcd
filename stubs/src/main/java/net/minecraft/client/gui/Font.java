// Stand-in for Minecraft's Font: text in a plain AWT font, with the § formatting codes left out.
package net.minecraft.client.gui;

import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

public class Font {
    public final java.awt.Font awtFont = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 8);
    private final FontMetrics metrics =
            new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(awtFont);

    public static String plain(String text) { return text.replaceAll("§.", ""); }

    /** width */
    public int m_92895_(String text) { return metrics.stringWidth(plain(text)); }
}
