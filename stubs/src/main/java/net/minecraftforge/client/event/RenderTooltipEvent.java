// Stand-in for Forge's RenderTooltipEvent: Pre carries the item and the position the tooltip is drawn at.
package net.minecraftforge.client.event;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class RenderTooltipEvent extends Event {
    private final ItemStack itemStack;

    public RenderTooltipEvent(ItemStack itemStack) { this.itemStack = itemStack; }

    public ItemStack getItemStack() { return itemStack; }

    public static class Pre extends RenderTooltipEvent {
        private int x;
        private int y;

        public Pre(ItemStack itemStack, int x, int y) {
            super(itemStack);
            this.x = x;
            this.y = y;
        }

        public int getX() { return x; }

        public int getY() { return y; }

        /**
         * The game's Pre also has setX.
         */
        public void setY(int y) { this.y = y; }
    }
}
