/*
 * Holds every client setting as public mutable fields that handlers read directly, and copies them
 * to and from a properties file. init must run first to set the path; until then load and save
 * return without doing anything. load overwrites a field only from a key it finds, and save writes
 * every field, so a save after load rewrites the whole file.
 */
package com.jaltedex.config;

import com.jaltedex.JalteDex;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Saves settings to  config/jaltedex.properties
 */
public class ModConfig {

    // ── Zoom ──────────────────────────────────────────────────────
    public boolean zoomEnabled         = true;
    /**
     * ZoomHandler aims its FOV multiplier at 1 divided by this, so 4 gives a quarter of the field
     * of view; scrolling keeps it between 1.5 and 20, but load applies no such bound.
     */
    public float   zoomLevel           = 4.0f;
    /**
     * Multiplied by 0.05 per tick in ZoomHandler and capped at 1, so 5 closes a quarter of the
     * remaining gap each tick and 20 or more jumps straight to the target.
     */
    public float   zoomSmoothness      = 5.0f;
    public boolean zoomCinematicCamera = false;

    // ── Inventory Animation ───────────────────────────────────────
    public boolean inventoryAnimationEnabled = true;
    public int     animationDurationMs       = 220;
    /**
     * The mixin's switch handles 0 to 9; any other value falls into its default branch, which
     * repeats the Pop scaling.
     */
    public int     animationType             = 0;    // 0=Pop,1=Up,2=Down,3=Left,4=Right,5=Scale-in,6=Spring,7=Elastic,8=Wipe,9=Tilt

    // ── Mouse Tweaks ──────────────────────────────────────────────
    public boolean mouseTweaksEnabled = true;
    public boolean rmbDrag            = true;
    public boolean lmbDragPickup      = true;
    public boolean scrollTransfer     = true;
    public boolean shiftDragMove      = true;
    public boolean invertScroll       = false;

    // ── Custom Crosshair ──────────────────────────────────────────
    public boolean crosshairEnabled = true;
    public int     crosshairStyle   = 0;
    public float   crosshairSize    = 1.0f;
    public boolean crosshairRainbow = false;

    // ── Animations ────────────────────────────────────────────────
    public boolean tooltipFxEnabled  = true;
    public boolean hotbarFxEnabled   = true;
    public boolean hotbarItemBob     = true;
    public boolean hotbarScrollAnim  = true;

    // ── Custom Font ───────────────────────────────────────────────
    public boolean fontEnabled = true;
    public int     fontStyle   = 0;

    /**
     * Static and shared by all instances; null until init runs.
     */
    private static Path cfgPath;

    public static void init() {
        // Resolved against the game directory, so the file lands in its config folder.
        cfgPath = FMLPaths.GAMEDIR.get().resolve("config/jaltedex.properties");
    }

    public void load() {
        // Without a file the fields keep their current values, and nothing is created here.
        if (cfgPath == null || !Files.exists(cfgPath)) return;
        try {
            Properties p = new Properties();
            try (InputStream in = Files.newInputStream(cfgPath)) {
                p.load(in);
            }

            // Each helper gets the field's current value as its fallback, so keys missing from the
            // file leave that setting unchanged.
            zoomEnabled         = b(p, "zoom.enabled",         zoomEnabled);
            zoomLevel           = f(p, "zoom.level",           zoomLevel);
            zoomSmoothness      = f(p, "zoom.smoothness",      zoomSmoothness);
            zoomCinematicCamera = b(p, "zoom.cinematic",       zoomCinematicCamera);

            inventoryAnimationEnabled = b(p, "anim.enabled",   inventoryAnimationEnabled);
            // Integer settings go through the float parser and are truncated, so
            // anim.duration=220.9 loads as 220.
            animationDurationMs       = (int) f(p, "anim.duration", animationDurationMs);
            animationType             = (int) f(p, "anim.type",     animationType);

            mouseTweaksEnabled = b(p, "mouse.enabled",      mouseTweaksEnabled);
            rmbDrag            = b(p, "mouse.rmbDrag",      rmbDrag);
            lmbDragPickup      = b(p, "mouse.lmbPickup",    lmbDragPickup);
            scrollTransfer     = b(p, "mouse.scrollTransfer",scrollTransfer);
            shiftDragMove      = b(p, "mouse.shiftDrag",    shiftDragMove);
            invertScroll       = b(p, "mouse.invertScroll", invertScroll);

            crosshairEnabled = b(p, "crosshair.enabled", crosshairEnabled);
            crosshairStyle   = (int) f(p, "crosshair.style", crosshairStyle);
            crosshairSize    = f(p, "crosshair.size",    crosshairSize);
            crosshairRainbow = b(p, "crosshair.rainbow", crosshairRainbow);

            tooltipFxEnabled = b(p, "tooltip.enabled",   tooltipFxEnabled);
            hotbarFxEnabled  = b(p, "hotbar.enabled",    hotbarFxEnabled);
            hotbarItemBob    = b(p, "hotbar.itemBob",    hotbarItemBob);
            hotbarScrollAnim = b(p, "hotbar.scrollAnim", hotbarScrollAnim);

            fontEnabled = b(p, "font.enabled", fontEnabled);
            fontStyle   = (int) f(p, "font.style", fontStyle);

        } catch (Exception e) {
            // b and f never throw, so only the file read can fail; a failed read leaves every
            // field as it was, and the error is only logged.
            JalteDex.LOGGER.warn("[BI] Config load failed: " + e.getMessage());
        }
    }

    public void save() {
        if (cfgPath == null) return;
        try {
            // Creates the config folder if it is absent, so the first save into a fresh game
            // directory succeeds.
            Files.createDirectories(cfgPath.getParent());
            Properties p = new Properties();

            // Keys here must match the ones load reads; a key renamed on one side makes load
            // silently keep the current value for that setting.
            p.setProperty("zoom.enabled",         String.valueOf(zoomEnabled));
            p.setProperty("zoom.level",           String.valueOf(zoomLevel));
            p.setProperty("zoom.smoothness",      String.valueOf(zoomSmoothness));
            p.setProperty("zoom.cinematic",       String.valueOf(zoomCinematicCamera));

            p.setProperty("anim.enabled",         String.valueOf(inventoryAnimationEnabled));
            p.setProperty("anim.duration",        String.valueOf(animationDurationMs));
            p.setProperty("anim.type",            String.valueOf(animationType));

            p.setProperty("mouse.enabled",        String.valueOf(mouseTweaksEnabled));
            p.setProperty("mouse.rmbDrag",        String.valueOf(rmbDrag));
            p.setProperty("mouse.lmbPickup",      String.valueOf(lmbDragPickup));
            p.setProperty("mouse.scrollTransfer", String.valueOf(scrollTransfer));
            p.setProperty("mouse.shiftDrag",      String.valueOf(shiftDragMove));
            p.setProperty("mouse.invertScroll",   String.valueOf(invertScroll));

            p.setProperty("crosshair.enabled",    String.valueOf(crosshairEnabled));
            p.setProperty("crosshair.style",      String.valueOf(crosshairStyle));
            p.setProperty("crosshair.size",       String.valueOf(crosshairSize));
            p.setProperty("crosshair.rainbow",    String.valueOf(crosshairRainbow));

            p.setProperty("tooltip.enabled",      String.valueOf(tooltipFxEnabled));
            p.setProperty("hotbar.enabled",       String.valueOf(hotbarFxEnabled));
            p.setProperty("hotbar.itemBob",       String.valueOf(hotbarItemBob));
            p.setProperty("hotbar.scrollAnim",    String.valueOf(hotbarScrollAnim));

            p.setProperty("font.enabled",         String.valueOf(fontEnabled));
            p.setProperty("font.style",           String.valueOf(fontStyle));

            // Opened with default options, which replace any existing file contents.
            try (OutputStream out = Files.newOutputStream(cfgPath)) {
                p.store(out, "JalteDex v2 - by Example Studio");
            }
        } catch (Exception e) {
            // Failures, such as an unwritable folder, are logged and leave the in-memory values as
            // they are.
            JalteDex.LOGGER.warn("[BI] Config save failed: " + e.getMessage());
        }
    }

    /**
     * Boolean.parseBoolean is true only for "true" in any letter case, so a stored "yes" or "1"
     * reads as false rather than falling back to d.
     */
    private boolean b(Properties p, String k, boolean d) {
        return Boolean.parseBoolean(p.getProperty(k, String.valueOf(d)));
    }
    /**
     * Text that does not parse as a float, such as "abc", returns d; a missing key parses d's own
     * string form and gives d back.
     */
    private float f(Properties p, String k, float d) {
        try { return Float.parseFloat(p.getProperty(k, String.valueOf(d))); }
        catch (Exception e) { return d; }
    }
}
