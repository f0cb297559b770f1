/*
 * Picks the best hotbar slot for whatever the crosshair points at and switches to it, starting
 * from trySelectTool. A living entity leads to a weapon search ranked by damage, where the
 * distance to it decides between ranged and melee weapons. A non-air block leads to a search for
 * the tool type its mining tags demand, ranked by destroy speed. Both paths pass a filter and a
 * scoring function to InventorySearcher.findBest and retry with a looser filter when the result is
 * null, then write the returned hotbar slot into Inventory.selected and show an action-bar
 * message. The static type and weapon checks are also used by the HUD preview.
 */
package com.jallador;

import com.jallador.combat.MobAnalyzer;
import com.jallador.config.ModConfig;
import com.jallador.inventory.InventorySearcher;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Анализирует цель (блок или моб) и выбирает оптимальный слот хотбара.
 *
 * Приоритет цели:
 *   1. Моб (EntityHitResult)  → оружие
 *   2. Блок (BlockHitResult)  → инструмент
 *
 * Поиск идёт по хотбару и инвентарю через InventorySearcher.findBest(),
 * который сообщает, был ли предмет перемещён из инвентаря.
 */
public class ToolSelector {

    /**
     * Returns silently without a level or player. It reports "no target" when there is no hit
     * result at all, or a hit that is neither an entity nor a block (a MISS).
     */
    public static void trySelectTool(Minecraft client) {
        if (client.level == null || client.player == null) return;

        HitResult hitResult = client.hitResult;
        if (hitResult == null) {
            client.player.displayClientMessage(Component.translatable("message.jallador.no_target"), true);
            return;
        }

        // A non-living entity, such as a dropped item, leads to no action and no message.
        if (hitResult.getType() == HitResult.Type.ENTITY) {
            EntityHitResult entityHit = (EntityHitResult) hitResult;
            if (entityHit.getEntity() instanceof LivingEntity target) {
                selectForMob(client, target);
            }
        } else if (hitResult.getType() == HitResult.Type.BLOCK) {
            BlockHitResult blockHit = (BlockHitResult) hitResult;
            BlockState state = client.level.getBlockState(blockHit.getBlockPos());
            // Air has no tool to pick, so this returns without any message.
            if (state.isAir()) return;
            selectForBlock(client.player, state);
        } else {
            client.player.displayClientMessage(Component.translatable("message.jallador.no_target"), true);
        }
    }

    // ----------------------------------------------------------------
    // Выбор инструмента для блока
    // ----------------------------------------------------------------

    private static void selectForBlock(LocalPlayer player, BlockState state) {
        // HAND here means none of the checked mining tags matched the block.
        ToolType needed = getRequiredToolType(state);

        // Ищем лучший инструмент нужного типа — хотбар и инвентарь
        InventorySearcher.SearchResult result = InventorySearcher.findBest(
            player,
            stack -> matchesToolType(stack.getItem(), needed),
            stack -> stack.getDestroySpeed(state)
        );

        // Если не найден подходящий тип — берём просто самый быстрый инструмент
        if (result == null && needed != ToolType.HAND) {
            // The fallback ignores tool class: a destroy speed above 1.0, the bare-hand speed,
            // keeps only items that mine this block faster than an empty hand. It is skipped for
            // HAND because there is no tool class to loosen.
            result = InventorySearcher.findBest(
                player,
                stack -> stack.getDestroySpeed(state) > 1.0f,
                stack -> stack.getDestroySpeed(state)
            );
        }

        if (result != null) {
            // Переключить слот в хотбаре
            player.getInventory().selected = result.hotbarSlot();
            // §7 and §r are Minecraft formatting codes: grey text, then a reset.
            String movedMsg = result.movedFromInventory() ? " §7(из инвентаря)§r" : "";
            player.displayClientMessage(
                Component.literal("§aИнструмент: §f").append(result.stack().getHoverName()).append(Component.literal(movedMsg)),
                true
            );
        } else {
            // The localized tool name fills the argument of the translatable message.
            player.displayClientMessage(
                Component.translatable("message.jallador.tool_not_found", getToolTypeName(needed)),
                true
            );
        }
    }

    // ----------------------------------------------------------------
    // Выбор оружия для моба
    // ----------------------------------------------------------------

    private static void selectForMob(Minecraft client, LivingEntity target) {
        LocalPlayer player = client.player;
        if (player == null) return;

        // The mob type only affects scoring when smartEnchantments is on, and the label in the
        // message.
        MobAnalyzer.MobType mobType = MobAnalyzer.analyze(target);
        double distance = player.distanceTo(target);

        // Близко — ближний бой; далеко — дальнобойное оружие
        boolean preferRanged = distance > ModConfig.INSTANCE.rangedSwitchDistance;

        // With a rangedSwitchDistance of 8, a target 10 blocks away sets preferRanged, so only
        // bows, crossbows and tridents qualify. At 5 blocks every weapon competes. Scores use
        // enchantment-aware damage against the mob type when smartEnchantments is on, otherwise
        // plain base damage.
        InventorySearcher.SearchResult result = InventorySearcher.findBest(
            player,
            stack -> preferRanged ? isRanged(stack.getItem()) : isWeapon(stack.getItem()),
            stack -> ModConfig.INSTANCE.smartEnchantments
                ? MobAnalyzer.getEffectiveDamage(stack, mobType)
                : MobAnalyzer.getBaseDamage(stack)
        );

        // Если дальнобойного оружия нет — берём любое оружие
        if (result == null && preferRanged) {
            // This fallback always ranks by base damage, even with smartEnchantments on. Ranged
            // items already failed the first search, so the choice comes down to swords and axes.
            result = InventorySearcher.findBest(
                player,
                stack -> isWeapon(stack.getItem()),
                stack -> MobAnalyzer.getBaseDamage(stack)
            );
        }

        if (result != null) {
            player.getInventory().selected = result.hotbarSlot();
            String movedMsg = result.movedFromInventory() ? " §7(из инвентаря)§r" : "";
            player.displayClientMessage(
                Component.literal("§cОружие§r [" + getMobTypeLabel(mobType) + "]: §f").append(result.stack().getHoverName()).append(Component.literal(movedMsg)),
                true
            );

            // A shield is only considered after a weapon was found.
            if (ModConfig.INSTANCE.autoShield) {
                tryEquipShield(player);
            }
        } else {
            player.displayClientMessage(
                Component.translatable("message.jallador.no_weapon"),
                true
            );
        }
    }

    /**
     * Надевает щит в свободную руку, если в оффхенде пусто.
     */
    private static void tryEquipShield(LocalPlayer player) {
        // An occupied offhand is never replaced.
        if (!player.getOffhandItem().isEmpty()) return;

        Inventory inv = player.getInventory();
        // Indices 0–35 cover the hotbar (0–8) and the main inventory (9–35), and the first shield
        // found wins.
        for (int i = 0; i < 36; i++) {
            ItemStack stack = inv.getItem(i);
            // The inventory menu numbers hotbar slots 36–44 and main slots 9–35, hence i + 36 for
            // i < 9. For example, a shield in hotbar slot 2 is clicked as menu slot 38. A SWAP
            // click with button SLOT_OFFHAND exchanges that menu slot with the offhand through the
            // game mode, which also informs the server.
            if (!stack.isEmpty() && stack.getItem() instanceof ShieldItem) {
                // Перемещаем щит в оффхенд
                Minecraft.getInstance().gameMode.handleInventoryMouseClick(
                    player.inventoryMenu.containerId, i < 9 ? i + 36 : i, Inventory.SLOT_OFFHAND, ClickType.SWAP, player);
                player.displayClientMessage(
                    Component.literal(" §7+ щит в оффхенд§r"),
                    true
                );
                // Stopping after the first shield means only one swap is sent.
                return;
            }
        }
    }

    // ----------------------------------------------------------------
    // Вспомогательные методы
    // ----------------------------------------------------------------

    public static ToolType getRequiredToolType(BlockState state) {
        // Tags are tested in this order and the first match wins, so a block tagged for both
        // pickaxe and axe yields PICKAXE. A block with none of these tags yields HAND.
        if (state.is(BlockTags.MINEABLE_WITH_PICKAXE))  return ToolType.PICKAXE;
        if (state.is(BlockTags.MINEABLE_WITH_AXE))      return ToolType.AXE;
        if (state.is(BlockTags.MINEABLE_WITH_SHOVEL))   return ToolType.SHOVEL;
        if (state.is(BlockTags.MINEABLE_WITH_HOE))      return ToolType.HOE;
        if (state.is(BlockTags.SWORD_EFFICIENT))        return ToolType.SWORD;
        return ToolType.HAND;
    }

    /**
     * Each ToolType maps to one item class check; HAND matches by exclusion.
     */
    public static boolean matchesToolType(Item item, ToolType needed) {
        return switch (needed) {
            case PICKAXE -> item instanceof PickaxeItem;
            case AXE     -> item instanceof AxeItem;
            case SHOVEL  -> item instanceof ShovelItem;
            case HOE     -> item instanceof HoeItem;
            case SWORD   -> item instanceof SwordItem;
            // HAND accepts any item that is neither a DiggerItem nor a SwordItem.
            case HAND    -> !(item instanceof DiggerItem) && !(item instanceof SwordItem);
        };
    }

    /**
     * Axes count as weapons here as well as tools, and shields do not.
     */
    public static boolean isWeapon(Item item) {
        return item instanceof SwordItem
            || item instanceof AxeItem
            || item instanceof BowItem
            || item instanceof CrossbowItem
            || item instanceof TridentItem;
    }

    private static boolean isRanged(Item item) {
        return item instanceof BowItem
            || item instanceof CrossbowItem
            || item instanceof TridentItem;
    }

    /**
     * Базовый урон считается в MobAnalyzer.
     */
    public static float getBaseDamage(ItemStack stack) {
        // The HUD preview ranks weapons through this method.
        return MobAnalyzer.getBaseDamage(stack);
    }

    /**
     * The switch expression covers every ToolType, so adding a constant requires a new case here
     * before the code compiles.
     */
    private static String getToolTypeName(ToolType type) {
        return switch (type) {
            case PICKAXE -> "кирка";
            case AXE     -> "топор";
            case SHOVEL  -> "лопата";
            case HOE     -> "мотыга";
            case SWORD   -> "меч";
            case HAND    -> "рука";
        };
    }

    /**
     * Label shown in brackets in the weapon message; like getToolTypeName, it must list every
     * MobType.
     */
    private static String getMobTypeLabel(MobAnalyzer.MobType type) {
        return switch (type) {
            case UNDEAD     -> "нежить";
            case ARTHROPOD  -> "членистоногое";
            case ILLAGER    -> "иллюзионер";
            case BOSS       -> "босс";
            case NEUTRAL    -> "нейтральный";
        };
    }

    /**
     * HAND stands for a block with none of the checked tool tags.
     */
    public enum ToolType {
        PICKAXE, AXE, SHOVEL, HOE, SWORD, HAND
    }
}
