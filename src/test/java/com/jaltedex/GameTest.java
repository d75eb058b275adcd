package com.jaltedex;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.lwjgl.glfw.GLFW;

/**
 * Starts the stand-in game from its entry, as Main does but without its loop, and drives it through its own input
 * handlers, ticks and frames. Each test class runs in a JVM of its own, so each starts one game.
 */
public abstract class GameTest {
    protected static Minecraft mc;
    protected static Path gameDir;

    /** Starts the game with config/jaltedex.properties holding the given lines. */
    protected static void start(String... config) throws Exception {
        // A fresh temporary directory for each test class, so no config or font cache carries over
        // between classes.
        gameDir = Files.createTempDirectory("jaltedex");
        Files.createDirectories(gameDir.resolve("config"));
        // Written before Main.start, because the mod reads its config while the game starts.
        Files.write(gameDir.resolve("config/jaltedex.properties"), List.of(config));
        mc = Main.start(new String[] { "--gameDir", gameDir.toString() });
    }

    /**
     * Goes straight to the handler rather than through GLFW; scancode and mods are always 0.
     */
    protected static void key(int key, int action) {
        mc.keyboardHandler.keyPress(window(), key, 0, action, 0);
    }

    protected static void tap(int key) {
        key(key, GLFW.GLFW_PRESS);
        key(key, GLFW.GLFW_RELEASE);
    }

    protected static void ticks(int n) {
        for (int i = 0; i < n; i++) mc.tick();
    }

    /** Moves the mouse to a point in GUI-scaled coordinates. */
    protected static void moveTo(double x, double y) {
        // Window pixels are GUI units times the scale: at scale 2, GUI (213, 120) is (426, 240).
        double scale = mc.m_91268_().m_85449_();
        mc.mouseHandler.onMove(window(), x * scale, y * scale);
    }

    protected static void click(double x, double y, int button) {
        moveTo(x, y);
        mc.mouseHandler.onPress(window(), button, GLFW.GLFW_PRESS, 0);
        mc.mouseHandler.onPress(window(), button, GLFW.GLFW_RELEASE, 0);
    }

    protected static void scroll(double delta) {
        mc.mouseHandler.onScroll(window(), 0, delta);
    }

    /**
     * Returns the game's single frame image, which the next call draws over, so read the pixels
     * you need first.
     */
    protected static BufferedImage frame() {
        mc.gameRenderer.render(0);
        return mc.frame;
    }

    /** The frame's colour at a point in GUI-scaled coordinates. */
    protected static int pixel(BufferedImage frame, int x, int y) {
        // Reads the top-left window pixel of that GUI cell: at scale 2, GUI (10, 5) reads (20,
        // 10).
        int scale = (int) mc.m_91268_().m_85449_();
        return frame.getRGB(x * scale, y * scale);
    }

    protected static Properties savedConfig() throws Exception {
        Properties p = new Properties();
        try (InputStream in = Files.newInputStream(gameDir.resolve("config/jaltedex.properties"))) {
            p.load(in);
        }
        return p;
    }

    private static long window() {
        return mc.m_91268_().m_85439_();
    }
}
