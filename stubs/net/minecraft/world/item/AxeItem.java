// Stand-in for Minecraft's AxeItem.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class AxeItem extends DiggerItem {
    public AxeItem(String id, float speed, double attackDamage) {
        super(id, speed, attackDamage, BlockTags.MINEABLE_WITH_AXE);
    }
}
