// Stand-in for Forge's KeyConflictContext.
package net.minecraftforge.client.settings;

import net.minecraft.client.Minecraft;

/**
 * Forge's enum also has GUI and a conflicts method.
 */
public enum KeyConflictContext implements IKeyConflictContext {
    UNIVERSAL {
        public boolean isActive() { return true; }
    },
    IN_GAME {
        public boolean isActive() { return Minecraft.m_91087_().screen == null; }
    }
}
