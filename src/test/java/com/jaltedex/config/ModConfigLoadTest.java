/*
 * Starts the game with five config lines and checks that both mod keys are registered beside the
 * vanilla inventory key, that the parsed values land in the shared config, that save writes the
 * font settings, and that a fresh ModConfig keeps its defaults.
 */
package com.jaltedex.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jaltedex.GameTest;
import com.jaltedex.JalteDex;
import com.jaltedex.client.KeyBindings;

import java.nio.file.Files;

import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.Test;

class ModConfigLoadTest extends GameTest {

    @Test
    void startLoadsTheModItsKeysAndItsConfig() throws Exception {
        start("zoom.level=6.5", "crosshair.style=3", "mouse.invertScroll=true", "anim.duration=slow", "font.style=4");

        assertTrue(mc.f_91066_.keyMappings.containsAll(java.util.List.of(KeyBindings.ZOOM_KEY, KeyBindings.SETTINGS_KEY)));
        assertTrue(mc.f_91066_.keyMappings.contains(mc.f_91066_.keyInventory));
        assertEquals(6.5f, JalteDex.CONFIG.zoomLevel);
        assertEquals(3, JalteDex.CONFIG.crosshairStyle);
        assertTrue(JalteDex.CONFIG.invertScroll);
        assertEquals(4, JalteDex.CONFIG.fontStyle);
        // An unparsable number keeps its default.
        assertEquals(220, JalteDex.CONFIG.animationDurationMs);

        // Saving writes the font settings back with the rest.
        JalteDex.CONFIG.fontEnabled = false;
        JalteDex.CONFIG.save();
        assertEquals("false", savedConfig().getProperty("font.enabled"));
        assertEquals("4", savedConfig().getProperty("font.style"));

        // A game directory with no config file keeps every default.
        FMLPaths.loadAbsolutePaths(Files.createTempDirectory("jaltedex-empty"));
        // The paths are repointed at an empty temporary directory before init and load run, so no
        // jaltedex.properties exists there.
        ModConfig.init();
        ModConfig fresh = new ModConfig();
        fresh.load();
        assertEquals(4.0f, fresh.zoomLevel);
        assertEquals(0, fresh.crosshairStyle);
    }
}
