// Stand-in for Minecraft's Options: the key mappings, the fov setting and the smooth camera.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public class Options {
    public final KeyMapping keyInventory = new KeyMapping("key.inventory", GLFW.GLFW_KEY_E, "key.categories.inventory");
    public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(keyInventory));
    public int fov = 70;
    /** smoothCamera */
    public boolean f_92067_;
}
