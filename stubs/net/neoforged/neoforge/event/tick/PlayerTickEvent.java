// Stand-in for NeoForge's PlayerTickEvent.
package net.neoforged.neoforge.event.tick;

import net.neoforged.bus.api.Event;

public abstract class PlayerTickEvent extends Event {
    /** Posted at the end of the player's tick. */
    public static class Post extends PlayerTickEvent {
    }
}
