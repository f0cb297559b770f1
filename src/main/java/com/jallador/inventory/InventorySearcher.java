package com.jallador.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;

import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;

/**
 * Ищет лучший предмет в хотбаре и инвентаре и переносит найденный в хотбар.
 */
public class InventorySearcher {

    public record SearchResult(int hotbarSlot, ItemStack stack, boolean movedFromInventory) {}

    /**
     * Scans slots 0–35; only a strictly higher score wins, so the lowest slot keeps a tie and the
     * hotbar beats the inventory. Returns null when no stack passes the filter.
     */
    public static SearchResult findBest(LocalPlayer player, Predicate<ItemStack> filter, ToDoubleFunction<ItemStack> score) {
        Inventory inv = player.getInventory();
        int bestSlot = -1;
        double bestScore = 0;
        for (int i = 0; i < 36; i++) {
            ItemStack stack = inv.getItem(i);
            if (stack.isEmpty() || !filter.test(stack)) continue;
            double s = score.applyAsDouble(stack);
            if (bestSlot < 0 || s > bestScore) { bestScore = s; bestSlot = i; }
        }
        if (bestSlot < 0) return null;

        ItemStack best = inv.getItem(bestSlot);
        if (bestSlot < 9) return new SearchResult(bestSlot, best, false);

        // Из инвентаря — в первый пустой слот хотбара, иначе на место выбранного
        int target = inv.selected;
        for (int i = 0; i < 9; i++) {
            if (inv.getItem(i).isEmpty()) { target = i; break; }
        }
        // Кликом в меню, чтобы увидел сервер
        Minecraft.getInstance().gameMode.handleInventoryMouseClick(player.inventoryMenu.containerId, bestSlot, target, ClickType.SWAP, player);
        return new SearchResult(target, best, true);
    }
}
