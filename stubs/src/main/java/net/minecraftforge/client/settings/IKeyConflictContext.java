// Stand-in for Forge's IKeyConflictContext: when a key mapping may read as down.
package net.minecraftforge.client.settings;

public interface IKeyConflictContext {
    boolean isActive();
}
