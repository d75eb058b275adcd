// Stand-in for Minecraft's KeyboardHandler: GLFW key input to the screen or the key mappings, and F2 screenshots.
package net.minecraft.client;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.glfw.GLFW;

public class KeyboardHandler {
    private final Minecraft minecraft;

    public KeyboardHandler(Minecraft minecraft) { this.minecraft = minecraft; }

    public void setup(long window) {
        GLFW.glfwSetKeyCallback(window, (w, key, scancode, action, mods) -> keyPress(w, key, scancode, action, mods));
    }

    public void keyPress(long window, int key, int scancode, int action, int mods) {
        if (key == GLFW.GLFW_KEY_F2 && action == GLFW.GLFW_PRESS) grabScreenshot();
        if (minecraft.screen != null) {
            // Releases are dropped here, whereas Minecraft passes them to the screen's
            // keyReleased.
            if (action != GLFW.GLFW_RELEASE) minecraft.screen.m_7933_(key, scancode, mods);
        } else {
            for (KeyMapping mapping : minecraft.f_91066_.keyMappings) {
                if (mapping.getKey() != key) continue;
                mapping.setDown(action != GLFW.GLFW_RELEASE);
                if (action == GLFW.GLFW_PRESS) mapping.click();
            }
        }
        // The event carries no key data here, unlike Forge's InputEvent.Key.
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key());
    }

    private void grabScreenshot() {
        File file = new File(minecraft.gameDirectory.toFile(), "screenshots/"
                + new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss").format(new Date()) + ".png");
        try {
            file.getParentFile().mkdirs();
            ImageIO.write(minecraft.frame, "PNG", file);
            Minecraft.LOGGER.info("Saved screenshot as {}", file);
        } catch (IOException e) {
            Minecraft.LOGGER.warn("Couldn't save screenshot", e);
        }
    }
}
