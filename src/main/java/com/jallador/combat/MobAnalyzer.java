/*
 * Sorts a living entity into one of five mob types by its entity-type tags, and works out a held
 * item's damage against that type. getEffectiveDamage starts from getBaseDamage, which is a fixed
 * arrow value for a bow or crossbow and otherwise 1 plus the main-hand attack-damage modifiers. It
 * then adds Sharpness, plus Smite or Bane of Arthropods only for the matching type.
 */
package com.jallador.combat;

import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.neoforged.neoforge.common.Tags;

/**
 * Определяет тип моба и считает урон оружия против него.
 */
public class MobAnalyzer {
    /** Урон стрелы из полностью натянутого лука и из арбалета. */
    private static final float BOW_ARROW_DAMAGE = 6.0f;
    private static final float CROSSBOW_ARROW_DAMAGE = 9.0f;

    public enum MobType { UNDEAD, ARTHROPOD, ILLAGER, BOSS, NEUTRAL }

    /** The first matching tag wins, so an undead boss counts as UNDEAD. */
    public static MobType analyze(LivingEntity entity) {
        EntityType<?> type = entity.getType();
        if (type.is(EntityTypeTags.UNDEAD))     return MobType.UNDEAD;
        if (type.is(EntityTypeTags.ARTHROPOD))  return MobType.ARTHROPOD;
        if (type.is(EntityTypeTags.ILLAGER))    return MobType.ILLAGER;
        if (type.is(Tags.EntityTypes.BOSSES))   return MobType.BOSS;
        return MobType.NEUTRAL;
    }

    public static float getBaseDamage(ItemStack stack) {
        if (stack.getItem() instanceof BowItem)      return BOW_ARROW_DAMAGE;
        if (stack.getItem() instanceof CrossbowItem) return CROSSBOW_ARROW_DAMAGE;
        // 1 is the player's bare-hand damage; the item's modifiers add to it.
        double[] damage = {1.0};
        // The total lives in a one-element array because the lambda cannot reassign a local
        // variable.
        stack.forEachModifier(EquipmentSlot.MAINHAND, (attribute, modifier) -> {
            // Each attack-damage modifier's amount is added as it stands, so a sword whose only
            // such modifier is +5 yields 6.
            if (attribute.equals(Attributes.ATTACK_DAMAGE)) damage[0] += modifier.amount();
        });
        return (float) damage[0];
    }

    public static float getEffectiveDamage(ItemStack stack, MobType type) {
        float damage = getBaseDamage(stack);
        int sharpness = EnchantmentHelper.getItemEnchantmentLevel(Enchantments.SHARPNESS, stack);
        // Level n adds 0.5n + 0.5, so level 3 turns 6 into 8; level 0 adds nothing.
        if (sharpness > 0) damage += 0.5f * sharpness + 0.5f;
        if (type == MobType.UNDEAD) {
            // Smite adds 2.5 per level against UNDEAD only, so level 2 lifts 6 to 11.
            damage += 2.5f * EnchantmentHelper.getItemEnchantmentLevel(Enchantments.SMITE, stack);
        } else if (type == MobType.ARTHROPOD) {
            // Bane of Arthropods III on the same 6-damage sword gives 13.5.
            damage += 2.5f * EnchantmentHelper.getItemEnchantmentLevel(Enchantments.BANE_OF_ARTHROPODS, stack);
        }
        return damage;
    }
}
