// Stand-in for FML's ModLoader: finds the mods on the classpath, builds them and registers their subscribers.
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ModLoader {

    /** Returns the mod buses of every mod found, in the order they were built. */
    public static List<IEventBus> loadMods() throws IOException, URISyntaxException, ReflectiveOperationException {
        List<IEventBus> buses = new ArrayList<>();
        ClassLoader loader = ModLoader.class.getClassLoader();
        for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            for (String name : classNames(toml)) {
                // Every class file is loaded, though not initialised, to read its annotations; FML
                // instead scans class bytes and matches @Mod ids against mods.toml.
                Class<?> cls = Class.forName(name, false, loader);
                if (cls.isAnnotationPresent(Mod.class)) {
                    IEventBus bus = new EventBus();
                    FMLJavaModLoadingContext.construct(cls, bus);
                    buses.add(bus);
                }
                // The modid is ignored here; FML registers a subscriber with the mod whose id it
                // names, on the bus the annotation chooses.
                Mod.EventBusSubscriber sub = cls.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub != null && Arrays.asList(sub.value()).contains(Dist.CLIENT)) {
                    MinecraftForge.EVENT_BUS.register(cls);
                }
            }
        }
        return buses;
    }

    /** Lists the classes of the classpath entry (folder or jar) that holds the given mods.toml. */
    private static List<String> classNames(URL toml) throws IOException, URISyntaxException {
        String url = toml.toString();
        FileSystem jar = null;
        Path root;
        if (url.startsWith("jar:")) {
            jar = FileSystems.newFileSystem(Path.of(new URL(url.substring(4, url.indexOf("!/"))).toURI()));
            root = jar.getPath("/");
        } else {
            root = Path.of(toml.toURI()).getParent().getParent();
        }
        try (Stream<Path> files = Files.walk(root)) {
            return files.map(p -> root.relativize(p).toString())
                    .filter(p -> p.endsWith(".class") && !p.endsWith("module-info.class"))
                    .map(p -> p.substring(0, p.length() - 6).replace('/', '.'))
                    .sorted().toList();
        } finally {
            if (jar != null) jar.close();
        }
    }
}
