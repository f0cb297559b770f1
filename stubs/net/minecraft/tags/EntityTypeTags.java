// Stand-in for Minecraft's entity type tags.
package net.minecraft.tags;

import net.minecraft.world.entity.EntityType;

/**
 * Bare names with no registry, unlike the game's keys.
 */
public class EntityTypeTags {
    public static final TagKey<EntityType<?>> UNDEAD = new TagKey<>("undead");
    public static final TagKey<EntityType<?>> ARTHROPOD = new TagKey<>("arthropod");
    public static final TagKey<EntityType<?>> ILLAGER = new TagKey<>("illager");
}
