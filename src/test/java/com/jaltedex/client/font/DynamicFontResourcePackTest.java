/*
 * Starts the game with font style 2 and reads back the font/default.json the game sees, checking
 * that it lists one provider whose texture loads and that a style2.png is cached under the game
 * directory, then switches the font off.
 */
package com.jaltedex.client.font;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.jaltedex.GameTest;
import com.jaltedex.JalteDex;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;

import net.minecraft.client.gui.font.FontManager;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

class DynamicFontResourcePackTest extends GameTest {

    private static JsonArray providers() throws Exception {
        try (InputStream in = mc.getResourceManager().getResource(new ResourceLocation("minecraft", "font/default.json")).get()) {
            return JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonArray("providers");
        }
    }

    @Test
    void chosenStyleReachesTheGameThroughThePack() throws Exception {
        start("font.style=2");

        JsonArray providers = providers();
        assertEquals(1, providers.size());
        String file = providers.get(0).getAsJsonObject().get("file").getAsString();
        BufferedImage texture = FontManager.loadTexture(mc.getResourceManager(), new ResourceLocation(file));
        assertEquals(256, texture.getWidth());
        assertEquals(96, texture.getHeight());
        assertTrue(Files.exists(gameDir.resolve("config/jaltedex/font-cache/style2.png")));

        // With the font turned off the pack's font lists no providers, so the vanilla one stays.
        JalteDex.CONFIG.fontEnabled = false;
        // No resource reload runs after the config change, so an empty list here means the pack
        // builds the JSON from the live config each time the file is opened.
        assertEquals(0, providers().size());
    }
}
