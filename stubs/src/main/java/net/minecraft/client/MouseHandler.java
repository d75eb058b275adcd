// Stand-in for Minecraft's MouseHandler: GLFW mouse input turned into GUI-scaled screen input, or the hotbar wheel in game.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;

import org.lwjgl.glfw.GLFW;

public class MouseHandler {
    private final Minecraft minecraft;
    private double xpos;
    private double ypos;
    private int activeButton = -1;

    public MouseHandler(Minecraft minecraft) { this.minecraft = minecraft; }

    public void setup(long window) {
        GLFW.glfwSetMouseButtonCallback(window, (w, button, action, mods) -> onPress(w, button, action, mods));
        GLFW.glfwSetCursorPosCallback(window, (w, x, y) -> onMove(w, x, y));
        GLFW.glfwSetScrollCallback(window, (w, dx, dy) -> onScroll(w, dx, dy));
    }

    public void onPress(long window, int button, int action, int mods) {
        activeButton = action == GLFW.GLFW_PRESS ? button : -1;
        Screen screen = minecraft.screen;
        // With no screen open, a click does nothing here, unlike Minecraft, which uses it in game
        // to attack, use items and pick blocks.
        if (screen == null) return;
        double x = guiX(), y = guiY();
        IEventBus bus = MinecraftForge.EVENT_BUS;
        if (action == GLFW.GLFW_PRESS) {
            if (!bus.post(new ScreenEvent.MouseButtonPressed.Pre(screen, x, y, button))) screen.m_6375_(x, y, button);
        } else if (!bus.post(new ScreenEvent.MouseButtonReleased.Pre(screen, x, y, button))) {
            screen.m_6348_(x, y, button);
        }
    }

    public void onMove(long window, double x, double y) {
        double scale = minecraft.m_91268_().m_85449_();
        double dragX = (x - xpos) / scale, dragY = (y - ypos) / scale;
        xpos = x;
        ypos = y;
        Screen screen = minecraft.screen;
        // With no screen open, movement never turns the player here, unlike Minecraft, where it
        // steers the camera.
        if (screen == null || activeButton == -1) return;
        if (!MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseDragged.Pre(screen, guiX(), guiY(), activeButton, dragX, dragY))) {
            screen.m_7979_(guiX(), guiY(), activeButton, dragX, dragY);
        }
    }

    public void onScroll(long window, double xOffset, double yOffset) {
        Screen screen = minecraft.screen;
        if (screen != null) {
            if (!MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseScrolled.Pre(screen, guiX(), guiY(), yOffset))) {
                screen.m_6050_(guiX(), guiY(), yOffset);
            }
        } else if (!MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(yOffset))) {
            minecraft.f_91074_.m_150109_().swapPaint(yOffset);
        }
    }

    public double guiX() { return xpos / minecraft.m_91268_().m_85449_(); }

    public double guiY() { return ypos / minecraft.m_91268_().m_85449_(); }
}
