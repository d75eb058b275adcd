package com.jaltedex.client;

import com.jaltedex.client.font.DynamicFontResourcePack;
import com.jaltedex.client.font.FontGenerator;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.loading.FMLPaths;

// Логика: обработчики MOD bus, их регистрирует конструктор JalteDex
public class ClientSetup {

    /**
     * Runs on the MOD bus. FMLPaths.GAMEDIR must already be set. The finder only offers the pack
     * to the repository, so it counts only for resources loaded after this returns.
     */
    public static void onClientSetup(FMLClientSetupEvent event) {
        // The PNGs are generated first, so the pack finds them when the game loads its resources.
        FontGenerator.init(FMLPaths.GAMEDIR.get());
        // Логика: пак всегда включён (required) и лежит сверху, чтобы его default.json перекрывал ванильный
        Minecraft.m_91087_().m_91099_().addPackFinder(onLoad -> onLoad.accept(Pack.m_245429_(
                "jaltedex_font", Component.m_237113_("JalteDex Font"), true, DynamicFontResourcePack::new,
                new Pack.Info(Component.m_237113_("Generated fonts"), 15, FeatureFlagSet.m_246902_()),
                PackType.CLIENT_RESOURCES, Pack.Position.TOP, true, PackSource.f_10528_)));
    }

    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        KeyBindings.register(event);
    }
}
