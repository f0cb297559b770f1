// Stand-in for Minecraft's Enchantments: the damage enchantments.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    public static final Enchantment SHARPNESS = new Enchantment();
    public static final Enchantment SMITE = new Enchantment();
    public static final Enchantment BANE_OF_ARTHROPODS = new Enchantment();
}
