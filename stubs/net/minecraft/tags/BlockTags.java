// Stand-in for Minecraft's block tags.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

/**
 * Keys hold bare names, without the registry the game's tag keys carry.
 */
public class BlockTags {
    public static final TagKey<Block> MINEABLE_WITH_PICKAXE = new TagKey<>("mineable/pickaxe");
    public static final TagKey<Block> MINEABLE_WITH_AXE = new TagKey<>("mineable/axe");
    public static final TagKey<Block> MINEABLE_WITH_SHOVEL = new TagKey<>("mineable/shovel");
    public static final TagKey<Block> MINEABLE_WITH_HOE = new TagKey<>("mineable/hoe");
    public static final TagKey<Block> SWORD_EFFICIENT = new TagKey<>("sword_efficient");
}
