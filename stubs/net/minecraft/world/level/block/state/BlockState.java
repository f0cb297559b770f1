// Stand-in for Minecraft's BlockState: a block id and its tags.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

import java.util.Set;

public class BlockState {
    private final String id;
    private final Set<TagKey<Block>> tags;

    @SafeVarargs
    public BlockState(String id, TagKey<Block>... tags) {
        this.id = id;
        this.tags = Set.of(tags);
    }

    public boolean is(TagKey<Block> tag) { return tags.contains(tag); }

    /**
     * Cave air and void air don't count here, unlike the game.
     */
    public boolean isAir() { return id.equals("air"); }
}
