// Stand-in for Mojang's Window: a real GLFW window (no client API) of 854x480 at GUI scale 2.
package com.mojang.blaze3d.platform;

import org.lwjgl.glfw.GLFW;

public class Window {
    private final long window;
    private final int width;
    private final int height;
    private final double guiScale;

    public Window(int width, int height, double guiScale, String title) {
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not be initialised (is there a display?)");
        GLFW.glfwDefaultWindowHints();
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        // The window cannot be resized and its sizes are final, unlike Minecraft's Window, which
        // follows resizes and recomputes its GUI-scaled size.
        GLFW.glfwWindowHint(GLFW.GLFW_RESIZABLE, GLFW.GLFW_FALSE);
        window = GLFW.glfwCreateWindow(width, height, title, 0L, 0L);
        if (window == 0L) throw new IllegalStateException("GLFW could not open the window");
        this.width = width;
        this.height = height;
        this.guiScale = guiScale;
    }

    public long m_85439_() { return window; }

    public int getWidth() { return width; }

    public int m_85442_() { return height; }

    public int m_85445_() { return (int) Math.ceil(width / guiScale); }

    public int m_85446_() { return (int) Math.ceil(height / guiScale); }

    public double m_85449_() { return guiScale; }

    public boolean shouldClose() { return GLFW.glfwWindowShouldClose(window); }

    public void close() {
        GLFW.glfwDestroyWindow(window);
        GLFW.glfwTerminate();
    }
}
