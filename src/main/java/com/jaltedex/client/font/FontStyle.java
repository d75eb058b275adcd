/*
 * Fixed catalogue of font choices keyed by a stable integer id, which the config's fontStyle holds
 * and the generator and resource pack turn into a PNG file name. Each non-vanilla entry maps to an
 * AWT logical family, style bits and point size. VANILLA carries none and yields a null Font.
 */
package com.jaltedex.client.font;

import java.awt.Font;

// Логика: стили шрифта; VANILLA (id 0) не имеет AWT-шрифта и PNG не генерирует.
public enum FontStyle {
    VANILLA(0, "Vanilla (Default)", null,            Font.PLAIN, 0),
    CLEAN_SANS(1,  "Clean Sans",    "SansSerif",     Font.PLAIN, 11),
    BOLD_SANS(2,   "Bold Sans",     "SansSerif",     Font.BOLD,  11),
    SERIF_CLASSIC(3, "Serif Classic","Serif",        Font.PLAIN, 11),
    ITALIC_SERIF(4,  "Italic Serif", "Serif",        Font.ITALIC, 11),
    MONOSPACE(5,   "Monospace",     "Monospaced",    Font.PLAIN, 10),
    BOLD_MONO(6,   "Bold Mono",     "Monospaced",    Font.BOLD,  10),
    CASUAL(7,      "Casual",        "Dialog",        Font.PLAIN, 11),
    NARROW_ITALIC(8,"Narrow Italic", "SansSerif",    Font.ITALIC, 10),
    /**
     * Style bits combine with OR, so this entry is both bold and italic.
     */
    BOLD_ITALIC(9, "Bold Italic",   "SansSerif",     Font.BOLD | Font.ITALIC, 11);

    public final int id;
    public final String displayName;
    public final String awtFontFamily;
    public final int awtStyle;
    public final int awtSize;

    FontStyle(int id, String displayName, String awtFontFamily, int awtStyle, int awtSize) {
        this.id = id;
        this.displayName = displayName;
        this.awtFontFamily = awtFontFamily;
        this.awtStyle = awtStyle;
        this.awtSize = awtSize;
    }

    public static FontStyle byId(int id) {
        // Unknown ids, including negatives, fall back to VANILLA instead of failing.
        for (FontStyle s : values()) if (s.id == id) return s;
        return VANILLA;
    }

    public Font toAwtFont() {
        if (awtFontFamily == null) return null;
        return new Font(awtFontFamily, awtStyle, awtSize);
    }
}
