package com.jaltedex.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;

import org.lwjgl.glfw.GLFW;

// Логика: клавиши мода, активны только в игре (KeyConflictContext.IN_GAME)
public class KeyBindings {
	/**
	 * Both mappings share one category and use IN_GAME, so they stay inactive while a GUI screen
	 * has focus.
	 */
	public static final KeyMapping ZOOM_KEY = new KeyMapping(
              "key.jaltedex.zoom",
              KeyConflictContext.IN_GAME,
              InputConstants.Type.KEYSYM,
              GLFW.GLFW_KEY_V, // Клавиша V
              "key.categories.jaltedex"
       );

       public static final KeyMapping SETTINGS_KEY = new KeyMapping(
               "key.jaltedex.settings",
               KeyConflictContext.IN_GAME,
               InputConstants.Type.KEYSYM,
               GLFW.GLFW_KEY_B, // Логика: дефолтная клавиша настроек — B, переназначается в настройках управления
               "key.categories.jaltedex"
       );

       // Логика: регистрация в MOD bus — событие происходит клиентсайд при инициализации
	public static void register(RegisterKeyMappingsEvent event) {
           // Declaring the static fields is not enough; each mapping has to be registered here to
           // show up in the controls menu.
           event.register(ZOOM_KEY);
           event.register(SETTINGS_KEY);
    }
}
