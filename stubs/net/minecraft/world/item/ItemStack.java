// Stand-in for Minecraft's ItemStack: one item with its enchantments.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.state.BlockState;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(new Item("air", 0));

    private final Item item;
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(Item item) { this.item = item; }

    public Item getItem() { return item; }

    /**
     * Only EMPTY is empty here; the game also counts air or a zero count as empty.
     */
    public boolean isEmpty() { return this == EMPTY; }

    public float getDestroySpeed(BlockState state) { return item.getDestroySpeed(state); }

    /**
     * Gives the raw id, not a translated or custom name as the game does.
     */
    public Component getHoverName() { return Component.literal(item.toString()); }

    public void forEachModifier(EquipmentSlot slot, BiConsumer<Holder<Attribute>, AttributeModifier> action) {
        if (slot == EquipmentSlot.MAINHAND && item.attackDamage != 0) {
            action.accept(Attributes.ATTACK_DAMAGE, new AttributeModifier(item.attackDamage));
        }
    }

    public void enchant(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }

    public int getEnchantmentLevel(Enchantment enchantment) { return enchantments.getOrDefault(enchantment, 0); }
}
