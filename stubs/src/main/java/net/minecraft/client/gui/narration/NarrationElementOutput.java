// Stand-in for Minecraft's NarrationElementOutput: the stand-in game has no narrator, so nothing is taken.
package net.minecraft.client.gui.narration;

public interface NarrationElementOutput {}
