// Stand-in for Minecraft's Minecraft: the client that loads the mods, then ticks and draws them in its loop.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.font.FontManager;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.PackRepository;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.loading.FMLPaths;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.glfw.GLFW;

public class Minecraft {
    public static final Logger LOGGER = LogManager.getLogger();
    private static Minecraft instance;

    public final Path gameDirectory;
    /** options */
    public final Options f_91066_ = new Options();
    /** font */
    public final Font f_91062_ = new Font();
    /** player */
    public final Player f_91074_ = new Player();
    /** gameMode */
    public final MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode();
    public final KeyboardHandler keyboardHandler = new KeyboardHandler(this);
    public final MouseHandler mouseHandler = new MouseHandler(this);
    public final Gui gui = new Gui(this);
    public final GameRenderer gameRenderer = new GameRenderer(this);
    public Screen screen;
    /** The last frame drawn, window-sized. */
    public final BufferedImage frame;
    private final Window window;
    private final PackRepository resourcePackRepository = new PackRepository();
    private MultiPackResourceManager resourceManager;

    public Minecraft(Path gameDirectory) throws Exception {
        instance = this;
        this.gameDirectory = gameDirectory;
        FMLPaths.loadAbsolutePaths(gameDirectory);
        window = new Window(854, 480, 2, "Minecraft* 1.20.1");
        frame = new BufferedImage(window.getWidth(), window.m_85442_(), BufferedImage.TYPE_INT_RGB);
        keyboardHandler.setup(window.m_85439_());
        mouseHandler.setup(window.m_85439_());

        List<IEventBus> modBuses = ModLoader.loadMods();
        modBuses.forEach(bus -> bus.post(new RegisterKeyMappingsEvent(f_91066_)));
        modBuses.forEach(bus -> bus.post(new FMLClientSetupEvent()));
        reloadResourcePacks();
    }

    /** getInstance */
    public static Minecraft m_91087_() { return instance; }

    /** getWindow */
    public Window m_91268_() { return window; }

    /** getResourcePackRepository */
    public PackRepository m_91099_() { return resourcePackRepository; }

    public MultiPackResourceManager getResourceManager() { return resourceManager; }

    private void reloadResourcePacks() {
        resourceManager = new MultiPackResourceManager(PackType.CLIENT_RESOURCES, resourcePackRepository.openAllSelected());
        FontManager.load(resourceManager);
    }

    /** setScreen: opening a screen releases held key mappings and inits it at the GUI-scaled size. */
    public void m_91152_(Screen screen) {
        // The old screen gets no removed() call and null is kept, unlike Minecraft, which calls
        // removed() on the old screen and shows the title screen when no level is loaded.
        this.screen = screen;
        if (screen == null) return;
        f_91066_.keyMappings.forEach(KeyMapping::release);
        screen.m_6575_(this, window.m_85445_(), window.m_85446_());
    }

    /** 20 client ticks a second, frames between them, until the window is closed. */
    public void run() throws InterruptedException {
        long nextTick = System.currentTimeMillis();
        while (!window.shouldClose()) {
            long now = System.currentTimeMillis();
            for (; now >= nextTick; nextTick += 50) tick();
            gameRenderer.render(1f - (nextTick - now) / 50f);
            GLFW.glfwPollEvents();
            Thread.sleep(10);
        }
        window.close();
    }

    /**
     * A tick here only posts the start and end client tick events around opening the inventory for
     * each queued inventory-key click, whereas Minecraft's tick also ticks the open screen, the
     * GUI, the level and the other key bindings.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        while (f_91066_.keyInventory.m_90859_()) m_91152_(new InventoryScreen(f_91074_));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
