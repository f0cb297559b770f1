// Stand-in for Minecraft's Item: an id, its attack damage bonus and its mining speed.
package net.minecraft.world.item;

import net.minecraft.world.level.block.state.BlockState;

public class Item {
    private final String id;
    final double attackDamage;

    public Item(String id, double attackDamage) {
        this.id = id;
        this.attackDamage = attackDamage;
    }

    /** 1.0 is the bare-hand speed. */
    public float getDestroySpeed(BlockState state) { return 1.0f; }

    @Override
    public String toString() { return id; }
}
