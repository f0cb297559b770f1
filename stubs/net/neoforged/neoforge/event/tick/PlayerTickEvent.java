// Stand-in for NeoForge's PlayerTickEvent.
package net.neoforged.neoforge.event.tick;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.Event;

public abstract class PlayerTickEvent extends Event {
    private final Entity player;

    protected PlayerTickEvent(Entity player) { this.player = player; }

    public Entity getEntity() { return player; }

    /** Posted at the end of the player's tick. */
    public static class Post extends PlayerTickEvent {
        public Post(Entity player) { super(player); }
    }
}
