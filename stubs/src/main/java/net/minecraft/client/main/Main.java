// Stand-in for Minecraft's client Main: reads --gameDir, builds the client and runs its loop.
package net.minecraft.client.main;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;

public class Main {
    public static void main(String[] args) throws Exception {
        start(args).run();
    }

    /** Builds the client, with its mods loaded, without entering its loop. */
    public static Minecraft start(String[] args) throws Exception {
        Path gameDir = Path.of("");
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--gameDir")) gameDir = Path.of(args[i + 1]);
        }
        return new Minecraft(gameDir.toAbsolutePath());
    }
}
