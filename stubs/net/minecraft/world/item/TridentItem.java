// Stand-in for Minecraft's TridentItem.
package net.minecraft.world.item;

public class TridentItem extends Item {
    public TridentItem(String id, double attackDamage) { super(id, attackDamage); }
}
