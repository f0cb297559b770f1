/*
 * Draws, once per frame after the GUI renders, a preview icon above the crosshair of the hotbar
 * item that best suits the current target. getPreviewItem repeats a simpler form of ToolSelector's
 * choice. It scans only hotbar slots 0–8 and ranks blocks by destroy speed within the required
 * tool type and living entities by base damage, with no distance, enchantment or fallback
 * handling, so the icon can differ from what a selection actually picks. Nothing is drawn when the
 * HUD option is off, the GUI is hidden, or no slot qualifies.
 */
package com.jallador.client;

import com.jallador.JallaDorMod;
import com.jallador.ToolSelector;
import com.jallador.config.ModConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/**
 * Рисует над прицелом иконку лучшего предмета хотбара для текущей цели.
 * Обновляет содержимое при каждом кадре.
 */
@EventBusSubscriber(modid = JallaDorMod.MOD_ID, value = Dist.CLIENT)
public class HudHandler {

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        if (!ModConfig.INSTANCE.showHud) return;

        Minecraft client = Minecraft.getInstance();
        if (client.player == null || client.level == null) return;
        // hideGui is the vanilla hidden-HUD toggle, and the preview respects it.
        if (client.options.hideGui) return;

        // Определяем, какой предпочтительный инструмент будет выбран
        ItemStack preview = getPreviewItem(client);
        // A null stack and an empty stack both mean there is nothing to preview.
        if (preview == null || preview.isEmpty()) return;

        GuiGraphics context = event.getGuiGraphics();
        // Centers the 16-pixel icon horizontally. On a 480-pixel-wide GUI, cx is 232, so the icon
        // spans 232–248 around the center at 240. cy lifts it 24 pixels above the vertical center.
        int cx = context.guiWidth()  / 2 - 8;
        int cy = context.guiHeight() / 2 - 24; // над прицелом

        // Полупрозрачный фон под иконкой
        context.fill(cx - 2, cy - 2, cx + 18, cy + 18, 0x88000000);
        // The rectangle drawn just before reaches 2 pixels past the icon on each side, 20 by 20,
        // in black with alpha 0x88. Filling it first keeps the item drawn on top of it.
        context.renderItem(preview, cx, cy);
        // Overlays the stack count and durability bar on the icon.
        context.renderItemDecorations(client.font, preview, cx, cy);
    }

    private static ItemStack getPreviewItem(Minecraft client) {
        HitResult hit = client.hitResult;
        if (hit == null) return null;

        // Safe to dereference because onRenderGui already returned when the player or level was
        // null.
        Inventory inv = client.player.getInventory();
        if (hit.getType() == HitResult.Type.BLOCK) {
            BlockHitResult blockHit = (BlockHitResult) hit;
            BlockState state = client.level.getBlockState(blockHit.getBlockPos());
            if (state.isAir()) return null;

            // Ищем лучший подходящий инструмент
            ToolSelector.ToolType needed = ToolSelector.getRequiredToolType(state);
            // Starting at -1 lets the first matching item win even with a destroy speed of 0. The
            // strict comparison keeps the lowest slot on ties.
            int bestSlot = -1;
            float bestSpeed = -1f;
            for (int i = 0; i < 9; i++) {
                ItemStack s = inv.getItem(i);
                if (s.isEmpty()) continue;
                if (ToolSelector.matchesToolType(s.getItem(), needed)) {
                    float speed = s.getDestroySpeed(state);
                    if (speed > bestSpeed) { bestSpeed = speed; bestSlot = i; }
                }
            }
            // Null when no hotbar item has the required tool type.
            return bestSlot >= 0 ? inv.getItem(bestSlot) : null;

        } else if (hit.getType() == HitResult.Type.ENTITY) {
            EntityHitResult entityHit = (EntityHitResult) hit;
            // Non-living entities get no preview.
            if (!(entityHit.getEntity() instanceof LivingEntity)) return null;

            // Ищем лучшее оружие
            int bestSlot = -1;
            // Same -1 start and tie rule as for blocks. Ranged and melee weapons compete together
            // because distance is not considered.
            float bestScore = -1f;
            for (int i = 0; i < 9; i++) {
                ItemStack s = inv.getItem(i);
                if (s.isEmpty() || !ToolSelector.isWeapon(s.getItem())) continue;
                float score = ToolSelector.getBaseDamage(s);
                if (score > bestScore) { bestScore = score; bestSlot = i; }
            }
            return bestSlot >= 0 ? inv.getItem(bestSlot) : null;
        }
        // MISS hits get no preview.
        return null;
    }
}
