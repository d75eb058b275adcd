// Stand-in for Minecraft's MultiPlayerGameMode: logs each inventory click and applies it to the player's open menu.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MultiPlayerGameMode {
    private static final Logger LOGGER = LogManager.getLogger();

    /** handleInventoryMouseClick */
    public void m_171799_(int containerId, int slotId, int button, ClickType clickType, Player player) {
        LOGGER.info("Click: slot {} button {} {}", slotId, button, clickType);
        AbstractContainerMenu menu = player.containerMenu;
        if (containerId != menu.f_38840_) {
            LOGGER.warn("Ignoring click in mismatching container. Click in {}, player has {}.", containerId, menu.f_38840_);
            return;
        }
        // Applied only locally, unlike Minecraft, which also sends the click to the server.
        menu.clicked(slotId, button, clickType);
    }
}
