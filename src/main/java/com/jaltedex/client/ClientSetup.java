package com.jaltedex.client;

import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

// Логика: обработчики MOD bus, их регистрирует конструктор JalteDex
public class ClientSetup {

    public static void onClientSetup(FMLClientSetupEvent event) {
    }

    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        KeyBindings.register(event);
    }
}
