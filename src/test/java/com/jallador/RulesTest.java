/*
 * Checks the helpers the mod's picks rest on without starting a game: findBest on a hand-built
 * inventory, MobAnalyzer's tag order and damage arithmetic, and ModConfig's file handling. Items
 * are built directly, so every speed and damage figure comes from the constructor arguments here.
 */
package com.jallador;

import static org.junit.jupiter.api.Assertions.*;

import com.jallador.combat.MobAnalyzer;
import com.jallador.combat.MobAnalyzer.MobType;
import com.jallador.config.ModConfig;
import com.jallador.inventory.InventorySearcher;
import com.jallador.inventory.InventorySearcher.SearchResult;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.Tags;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** The rules under the mod's picks: inventory search, mob analysis, the config file. */
class RulesTest {
    private static final Path CONFIG = Path.of("config", "jallador.json");
    private static final BlockState STONE = new BlockState("stone", BlockTags.MINEABLE_WITH_PICKAXE);

    private static ItemStack pickaxe(float speed) { return new ItemStack(new PickaxeItem("pickaxe" + speed, speed, 3)); }

    private static SearchResult fastest(LocalPlayer player) {
        // Only pickaxes pass the filter, and each is scored by its destroy speed on stone.
        return InventorySearcher.findBest(player, s -> s.getItem() instanceof PickaxeItem, s -> s.getDestroySpeed(STONE));
    }

    @Test
    void searchKeepsHotbarOnTieAndSwapsIntoSelectedSlotWhenHotbarIsFull() {
        // Created for its effect of setting Minecraft.getInstance(), which findBest uses for the
        // swap click.
        new Minecraft();
        LocalPlayer player = new LocalPlayer();
        Inventory inv = player.getInventory();
        // A stick in every hotbar slot means no hotbar slot is empty when a swap is needed.
        for (int i = 0; i < 9; i++) inv.setItem(i, new ItemStack(new Item("stick", 0)));
        inv.setItem(3, pickaxe(6));
        inv.setItem(20, pickaxe(6));
        // Equal speed 6 in slots 3 and 20: the lower hotbar slot keeps the tie, and nothing moves.
        assertEquals(new SearchResult(3, inv.getItem(3), false), fastest(player));

        ItemStack old = inv.getItem(4);
        ItemStack found = pickaxe(8);
        inv.selected = 4;
        inv.setItem(30, found);
        // With the hotbar full, the speed-8 pickaxe in slot 30 goes into selected slot 4.
        assertEquals(new SearchResult(4, found, true), fastest(player));
        assertSame(found, inv.getItem(4));
        // The swap sends the stick from slot 4 back to slot 30, so nothing is lost.
        assertSame(old, inv.getItem(30));
    }

    @Test
    void mobTypeFollowsTagOrder() {
        // Each entity carries two tags, and the check that comes first in analyze decides.
        assertEquals(MobType.UNDEAD, MobAnalyzer.analyze(new LivingEntity(new EntityType<>(Tags.EntityTypes.BOSSES, EntityTypeTags.UNDEAD))));
        assertEquals(MobType.ARTHROPOD, MobAnalyzer.analyze(new LivingEntity(new EntityType<>(EntityTypeTags.ILLAGER, EntityTypeTags.ARTHROPOD))));
        assertEquals(MobType.BOSS, MobAnalyzer.analyze(new LivingEntity(new EntityType<>(Tags.EntityTypes.BOSSES))));
        // No tags at all gives NEUTRAL.
        assertEquals(MobType.NEUTRAL, MobAnalyzer.analyze(new LivingEntity(new EntityType<>())));
    }

    @Test
    void damageCountsArrowsModifiersAndOnlyMatchingEnchantments() {
        assertEquals(6f, MobAnalyzer.getBaseDamage(new ItemStack(new BowItem("bow"))));
        assertEquals(9f, MobAnalyzer.getBaseDamage(new ItemStack(new CrossbowItem("crossbow"))));
        ItemStack sword = new ItemStack(new SwordItem("iron_sword", 5));

        sword.enchant(Enchantments.SMITE, 2);
        sword.enchant(Enchantments.BANE_OF_ARTHROPODS, 3);
        // Base 1 + 5 = 6 plus Smite 2 × 2.5 = 11; Bane 3 × 2.5 gives 13.5; a neutral mob gets
        // neither bonus.
        assertEquals(11f, MobAnalyzer.getEffectiveDamage(sword, MobType.UNDEAD));
        assertEquals(13.5f, MobAnalyzer.getEffectiveDamage(sword, MobType.ARTHROPOD));
        assertEquals(6f, MobAnalyzer.getEffectiveDamage(sword, MobType.NEUTRAL));
        sword.enchant(Enchantments.SHARPNESS, 3);
        // Sharpness 3 adds 0.5 × 3 + 0.5 = 2, on top of 6.
        assertEquals(8f, MobAnalyzer.getEffectiveDamage(sword, MobType.NEUTRAL));
    }

    @Test
    void configWritesDefaultsAndKeepsThemOnBadFile() throws Exception {
        Files.deleteIfExists(CONFIG);
        // With no file present, load writes one holding the defaults.
        ModConfig.load();
        assertTrue(Files.readString(CONFIG).contains("\"rangedSwitchDistance\": 5.0"));

        // The JSON breaks off mid-array, so Gson throws and every default stays, showHud included,
        // though the text sets it false before the break.
        Files.writeString(CONFIG, "{\"showHud\": false, \"autoMode\": [");
        ModConfig.load();
        assertTrue(ModConfig.INSTANCE.showHud);
        // Removed so later tests again start without a config file.
        Files.delete(CONFIG);
    }
}
