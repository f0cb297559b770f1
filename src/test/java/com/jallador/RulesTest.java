package com.jallador;

import static org.junit.jupiter.api.Assertions.*;

import com.jallador.combat.MobAnalyzer;
import com.jallador.combat.MobAnalyzer.MobType;
import com.jallador.config.ModConfig;
import com.jallador.inventory.InventorySearcher;
import com.jallador.inventory.InventorySearcher.SearchResult;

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

/** The rules under the jobs: inventory search, mob analysis, the config file. */
class RulesTest {
    private static final Path CONFIG = Path.of("config", "jallador.json");
    private static final BlockState STONE = new BlockState("stone", BlockTags.MINEABLE_WITH_PICKAXE);

    private static ItemStack pickaxe(float speed) { return new ItemStack(new PickaxeItem("pickaxe" + speed, speed, 3)); }

    private static SearchResult fastest(LocalPlayer player) {
        return InventorySearcher.findBest(player, s -> s.getItem() instanceof PickaxeItem, s -> s.getDestroySpeed(STONE));
    }

    @Test
    void searchKeepsHotbarOnTieAndMovesInventoryWinner() {
        LocalPlayer player = new LocalPlayer();
        Inventory inv = player.getInventory();
        inv.setItem(3, pickaxe(6));
        inv.setItem(20, pickaxe(6));
        SearchResult tie = fastest(player);
        assertEquals(3, tie.hotbarSlot());
        assertFalse(tie.movedFromInventory());

        inv.setItem(0, new ItemStack(new Item("stick", 0)));
        ItemStack diamond = pickaxe(8);
        inv.setItem(20, diamond);
        SearchResult moved = fastest(player);
        assertEquals(1, moved.hotbarSlot(), "first empty hotbar slot");
        assertTrue(moved.movedFromInventory());
        assertSame(diamond, inv.getItem(1));
        assertTrue(inv.getItem(20).isEmpty());
    }

    @Test
    void searchSwapsIntoSelectedSlotWhenHotbarIsFullAndGivesNullWhenNothingFits() {
        LocalPlayer player = new LocalPlayer();
        Inventory inv = player.getInventory();
        assertNull(fastest(player));
        for (int i = 0; i < 9; i++) inv.setItem(i, new ItemStack(new Item("stick", 0)));
        ItemStack old = inv.getItem(4);
        inv.selected = 4;
        ItemStack found = pickaxe(6);
        inv.setItem(30, found);
        SearchResult result = fastest(player);
        assertEquals(4, result.hotbarSlot());
        assertSame(found, inv.getItem(4));
        assertSame(old, inv.getItem(30));
    }

    @Test
    void mobTypeFollowsTagOrder() {
        assertEquals(MobType.UNDEAD, MobAnalyzer.analyze(new LivingEntity(new EntityType<>(Tags.EntityTypes.BOSSES, EntityTypeTags.UNDEAD))));
        assertEquals(MobType.ARTHROPOD, MobAnalyzer.analyze(new LivingEntity(new EntityType<>(EntityTypeTags.ILLAGER, EntityTypeTags.ARTHROPOD))));
        assertEquals(MobType.BOSS, MobAnalyzer.analyze(new LivingEntity(new EntityType<>(Tags.EntityTypes.BOSSES))));
        assertEquals(MobType.NEUTRAL, MobAnalyzer.analyze(new LivingEntity(new EntityType<>())));
    }

    @Test
    void damageCountsArrowsModifiersAndOnlyMatchingEnchantments() {
        assertEquals(6f, MobAnalyzer.getBaseDamage(new ItemStack(new BowItem("bow"))));
        assertEquals(9f, MobAnalyzer.getBaseDamage(new ItemStack(new CrossbowItem("crossbow"))));
        ItemStack sword = new ItemStack(new SwordItem("iron_sword", 5));
        assertEquals(6f, MobAnalyzer.getBaseDamage(sword));

        sword.enchant(Enchantments.SMITE, 2);
        sword.enchant(Enchantments.BANE_OF_ARTHROPODS, 3);
        assertEquals(11f, MobAnalyzer.getEffectiveDamage(sword, MobType.UNDEAD));
        assertEquals(13.5f, MobAnalyzer.getEffectiveDamage(sword, MobType.ARTHROPOD));
        assertEquals(6f, MobAnalyzer.getEffectiveDamage(sword, MobType.NEUTRAL));
        sword.enchant(Enchantments.SHARPNESS, 3);
        assertEquals(8f, MobAnalyzer.getEffectiveDamage(sword, MobType.NEUTRAL));
    }

    @Test
    void configWritesDefaultsKeepsThemOnBadFileAndLoadsSavedValues() throws Exception {
        Files.deleteIfExists(CONFIG);
        ModConfig.load();
        assertTrue(Files.readString(CONFIG).contains("\"rangedSwitchDistance\": 5.0"));

        Files.writeString(CONFIG, "{ autoMode: [");
        ModConfig.load();
        assertFalse(ModConfig.INSTANCE.autoMode);
        assertTrue(ModConfig.INSTANCE.showHud);

        ModConfig.INSTANCE.rangedSwitchDistance = 12.5;
        ModConfig.INSTANCE.autoShield = false;
        ModConfig.save();
        ModConfig.load();
        assertEquals(12.5, ModConfig.INSTANCE.rangedSwitchDistance);
        assertFalse(ModConfig.INSTANCE.autoShield);
        Files.delete(CONFIG);
    }
}
