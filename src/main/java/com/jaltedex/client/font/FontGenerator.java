/*
 * Renders printable ASCII into 256x96 transparent PNG atlases, one per non-vanilla FontStyle,
 * stored under the game directory for the font resource pack to serve. init must run first because
 * it sets cacheDir, which generateAll and getPngStream dereference and which cacheExists treats as
 * no cache while it is null. Each character lands in the 16x16 cell given by its row and column in
 * CHAR_ROWS, the same grid the pack's font JSON lists.
 */
package com.jaltedex.client.font;

import com.jaltedex.JalteDex;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

// Логика: генерация PNG bitmap-шрифта через Java AWT
public class FontGenerator {

    public static final int CELL_W = 16;
    public static final int CELL_H = 16;
    public static final int COLS   = 16;
    public static final int IMG_W  = CELL_W * COLS;   // 256
    public static final int IMG_H  = CELL_H * 6;      // 96  (6 строк ASCII)

    // Печатные ASCII-символы (32–126) в 6 строках по 16 ячеек, последняя ячейка пустая
    public static final String[] CHAR_ROWS = {
        " !\"#$%&'()*+,-./",
        "0123456789:;<=>?",
        "@ABCDEFGHIJKLMNO",
        "PQRSTUVWXYZ[\\]^_",
        "`abcdefghijklmno",
        "pqrstuvwxyz{|}~\0"
    };

    /**
     * Null until init, and set only there.
     */
    private static Path cacheDir;

    // Логика: init → создаёт dir и генерит все PNG сразу
    public static void init(Path gameDir) {
        // Логика: кеш PNG хранится в config/jaltedex/font-cache
        cacheDir = gameDir.resolve("config/jaltedex/font-cache");
        // Any failure, including a single style's render or write, is logged and stops the
        // remaining styles, which leaves cacheExists false for the ones not written.
        try {
            Files.createDirectories(cacheDir);
            generateAll();
        } catch (Exception e) {
            JalteDex.LOGGER.error("[JalteDex] Font generation failed: " + e.getMessage());
        }
    }

    // ── Generate ────────────────────────────────────────────────────

    public static void generateAll() throws IOException {
        for (FontStyle style : FontStyle.values()) {
            if (style == FontStyle.VANILLA) continue;
            // Files are named styleN.png from the style id, the name cacheExists and getPngStream
            // look up, and every init overwrites them.
            Path outPath = cacheDir.resolve("style" + style.id + ".png");
            generatePng(style.toAwtFont(), outPath);
            JalteDex.LOGGER.info("[JalteDex] Generated font PNG: style" + style.id);
        }
    }

    public static void generatePng(Font awtFont, Path outputPath) throws IOException {
        // Логика: TYPE_INT_ARGB → PNG с альфой: прозрачный фон + белые глифы
        BufferedImage img = new BufferedImage(IMG_W, IMG_H, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        // Логика: CLEAR composite → полностью прозрачный фон
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.CLEAR));
        g.fillRect(0, 0, IMG_W, IMG_H);
        // Логика: SRC_OVER → restore нормальный композитинг для текста
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER));
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,  RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_RENDERING,     RenderingHints.VALUE_RENDER_QUALITY);
        g.setColor(Color.WHITE);
        g.setFont(awtFont);

        FontMetrics fm = g.getFontMetrics();

        for (int row = 0; row < CHAR_ROWS.length; row++) {
            String rowStr = CHAR_ROWS[row];
            // The col < COLS bound stops a row longer than 16 from drawing past the image edge.
            for (int col = 0; col < rowStr.length() && col < COLS; col++) {
                char c = rowStr.charAt(col);
                // Space and the NUL filler leave their cells transparent.
                if (c == '\0' || c == ' ') continue;

                int cellX = col * CELL_W;
                int cellY = row * CELL_H;

                // Логика: по центру ячейки по X, выровнено по baseline по Y
                int charW = fm.charWidth(c);
                // A 6 px glyph gets drawX = cellX + 5, and a glyph wider than 16 starts at cellX
                // and overflows to the right.
                int drawX = cellX + Math.max(0, (CELL_W - charW) / 2);

                // Логика: baseline = top + ascent; clamp чтобы glyph descender не вылезал за ячейку
                int drawY = cellY + Math.min(fm.getAscent() + 1, CELL_H - fm.getDescent() - 1);

                g.drawString(String.valueOf(c), drawX, drawY);
            }
        }

        g.dispose();
        ImageIO.write(img, "PNG", outputPath.toFile());
    }

    // ── Accessors ──────────────────────────────────────────────────

    public static InputStream getPngStream(int styleId) throws IOException {
        Path p = cacheDir.resolve("style" + styleId + ".png");
        // A missing file raises FileNotFoundException, which the resource pack's supplier turns
        // into null.
        if (!Files.exists(p)) throw new FileNotFoundException("Font PNG not found: " + p);
        return Files.newInputStream(p);
    }

    public static boolean cacheExists(int styleId) {
        return cacheDir != null && Files.exists(cacheDir.resolve("style" + styleId + ".png"));
    }
}
