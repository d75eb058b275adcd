// Stand-in for Forge's InputEvent: key actions and the in-game mouse wheel.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {

    /** Posted after every key action. */
    public static class Key extends InputEvent {}

    /** Posted for a scroll with no screen open; cancelling it keeps the hotbar slot. */
    public static class MouseScrollingEvent extends InputEvent {
        private final double scrollDelta;

        public MouseScrollingEvent(double scrollDelta) { this.scrollDelta = scrollDelta; }

        public double getScrollDelta() { return scrollDelta; }
    }
}
