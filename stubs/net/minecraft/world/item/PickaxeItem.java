// Stand-in for Minecraft's PickaxeItem.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;

public class PickaxeItem extends DiggerItem {
    public PickaxeItem(String id, float speed, double attackDamage) {
        super(id, speed, attackDamage, BlockTags.MINEABLE_WITH_PICKAXE);
    }
}
