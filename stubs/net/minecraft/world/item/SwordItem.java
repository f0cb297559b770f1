// Stand-in for Minecraft's SwordItem.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;

public class SwordItem extends Item {
    public SwordItem(String id, double attackDamage) { super(id, attackDamage); }

    /**
     * Cobwebs get no 15x speed here, unlike the game.
     */
    @Override
    public float getDestroySpeed(BlockState state) { return state.is(BlockTags.SWORD_EFFICIENT) ? 1.5f : 1.0f; }
}
