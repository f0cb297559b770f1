// Stand-in for Minecraft's ShovelItem.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class ShovelItem extends DiggerItem {
    public ShovelItem(String id, float speed, double attackDamage) {
        super(id, speed, attackDamage, BlockTags.MINEABLE_WITH_SHOVEL);
    }
}
