// Stand-in for Minecraft's HoeItem.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class HoeItem extends DiggerItem {
    public HoeItem(String id, float speed, double attackDamage) {
        super(id, speed, attackDamage, BlockTags.MINEABLE_WITH_HOE);
    }
}
