// Stand-in for Minecraft's DiggerItem: fast on the blocks of its tag.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class DiggerItem extends Item {
    private final float speed;
    private final TagKey<Block> blocks;

    public DiggerItem(String id, float speed, double attackDamage, TagKey<Block> blocks) {
        super(id, attackDamage);
        this.speed = speed;
        this.blocks = blocks;
    }

    @Override
    public float getDestroySpeed(BlockState state) { return state.is(blocks) ? speed : 1.0f; }
}
