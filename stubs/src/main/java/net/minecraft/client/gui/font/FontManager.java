// Stand-in for Minecraft's FontManager: reads minecraft:font/default.json and loads each bitmap provider's texture.
package net.minecraft.client.gui.font;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.server.packs.resources.MultiPackResourceManager;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FontManager {
    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Only logs each texture's size, unlike Minecraft, which builds the game's font from these
     * providers.
     */
    public static void load(MultiPackResourceManager resources) {
        IoSupplier<InputStream> font = resources.getResource(new ResourceLocation("minecraft", "font/default.json"));
        if (font == null) return;
        try (InputStream in = font.get()) {
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement provider : json.getAsJsonArray("providers")) {
                // A provider with no file, such as a space provider, throws here and stops the
                // loop.
                String file = provider.getAsJsonObject().get("file").getAsString();
                BufferedImage texture = loadTexture(resources, new ResourceLocation(file));
                if (texture == null) LOGGER.error("Couldn't load texture {} of font provider", file);
                else LOGGER.info("Font provider bitmap {}: texture {}x{}", file, texture.getWidth(), texture.getHeight());
            }
        } catch (Exception e) {
            LOGGER.error("Couldn't load font minecraft:default", e);
        }
    }

    /** A provider's file namespace:path is the texture namespace:textures/path. */
    public static BufferedImage loadTexture(MultiPackResourceManager resources, ResourceLocation file) throws Exception {
        IoSupplier<InputStream> texture = resources.getResource(new ResourceLocation(file.m_135827_(), "textures/" + file.m_135815_()));
        if (texture == null) return null;
        try (InputStream in = texture.get()) {
            return in == null ? null : ImageIO.read(in);
        }
    }
}
