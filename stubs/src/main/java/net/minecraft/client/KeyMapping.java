// Stand-in for Minecraft's KeyMapping (with Forge's conflict context): down state and click count of a bound key.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraftforge.client.settings.IKeyConflictContext;
import net.minecraftforge.client.settings.KeyConflictContext;

public class KeyMapping {
    private final IKeyConflictContext keyConflictContext;
    private final int key;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int key, String category) {
        this(name, KeyConflictContext.UNIVERSAL, InputConstants.Type.KEYSYM, key, category);
    }

    /**
     * Name, type and category are ignored here; Minecraft's KeyMapping stores them.
     */
    public KeyMapping(String name, IKeyConflictContext keyConflictContext, InputConstants.Type type, int key, String category) {
        this.keyConflictContext = keyConflictContext;
        this.key = key;
    }

    public int getKey() { return key; }

    /** isDown: only while the mapping's conflict context is active. */
    public boolean m_90857_() { return isDown && keyConflictContext.isActive(); }

    /** consumeClick */
    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public void setDown(boolean down) { isDown = down; }

    public void click() { clickCount++; }

    public void release() {
        isDown = false;
        clickCount = 0;
    }
}
