/*
 * Mod entry point: constructing it initialises and loads the shared configuration, then attaches
 * two ClientSetup handlers to the mod event bus. CONFIG is one static instance read throughout the
 * client code, such as the crosshair, animation and font classes.
 */
package com.jaltedex;

import com.jaltedex.client.ClientSetup;
import com.jaltedex.config.ModConfig;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(JalteDex.MOD_ID)
public class JalteDex {

    public static final String MOD_ID = "jaltedex";
    public static final Logger LOGGER = LogManager.getLogger();
    public static final ModConfig CONFIG = new ModConfig();

    public JalteDex() {
        ModConfig.init(); // Логика: инициализация конфига
        CONFIG.load(); // Логика: загрузка сохранённых настроек при старте

        // Both listeners go on the mod-loading bus, unlike the game-bus handlers declared with
        // EventBusSubscriber in the client classes.
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        modEventBus.addListener(ClientSetup::onClientSetup);
        modEventBus.addListener(ClientSetup::onRegisterKeyMappings);

        LOGGER.info("[JalteDex] v2.0 Loaded | by ExampleDev");
    }
}
