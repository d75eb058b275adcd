/*
 * Routes client-side screen and input events to the mod's animation, settings and mouse-tweak
 * code. Only container screens reach InventoryAnimationHandler and MouseTweaksHandler, and each
 * mouse handler returns early for any other screen. Drag and scroll results feed back: when the
 * tweak handler returns true, the event is cancelled, so the screen's own handling is skipped.
 * Press and release events are passed on but never cancelled.
 */
package com.jaltedex.client;

import static com.jaltedex.JalteDex.MOD_ID;

import com.jaltedex.client.animation.InventoryAnimationHandler;
import com.jaltedex.client.gui.SettingsScreen;
import com.jaltedex.client.mousetweaks.MouseTweaksHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = MOD_ID, value = Dist.CLIENT)
public class ScreenEventHandler {

    @SubscribeEvent
    public static void onScreenInit(ScreenEvent.Init.Post event) {
        if (event.getScreen() instanceof AbstractContainerScreen<?>) {
            InventoryAnimationHandler.onScreenOpen(); // Логика: анимация запускается при открытии контейнера
        }
    }

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        // Checked on every key event whether or not a screen is open, and each time the query
        // returns true a new SettingsScreen is built and passed to the call below.
        if (KeyBindings.SETTINGS_KEY.m_90859_()) {
            Minecraft.m_91087_().m_91152_(new SettingsScreen());
        }
    }

    @SubscribeEvent
    public static void onMousePressed(ScreenEvent.MouseButtonPressed.Pre event) {
        // The pattern binding both filters out other screens and gives a typed reference, so the
        // tweak handler only ever receives container screens.
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen)) return;
        MouseTweaksHandler.onMousePressed(screen, event.getMouseX(), event.getMouseY(), event.getButton());
    }

    @SubscribeEvent
    public static void onMouseReleased(ScreenEvent.MouseButtonReleased.Pre event) {
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen)) return;
        MouseTweaksHandler.onMouseReleased(screen, event.getMouseX(), event.getMouseY(), event.getButton());
    }

    @SubscribeEvent
    public static void onMouseDragged(ScreenEvent.MouseDragged.Pre event) {
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen)) return;
        boolean handled = MouseTweaksHandler.onMouseDragged(
                screen, event.getMouseX(), event.getMouseY(),
                event.getMouseButton(), event.getDragX(), event.getDragY());
        if (handled) event.setCanceled(true); // Логика: отмена стандартной обработки перетаскивания
    }

    @SubscribeEvent
    public static void onMouseScrolled(ScreenEvent.MouseScrolled.Pre event) {
        if (!(event.getScreen() instanceof AbstractContainerScreen<?> screen)) return;
        boolean handled = MouseTweaksHandler.onMouseScrolled(
                screen, event.getMouseX(), event.getMouseY(), event.getScrollDelta());
        // Same contract as dragging: true from the handler cancels the event.
        if (handled) event.setCanceled(true);
    }
}
