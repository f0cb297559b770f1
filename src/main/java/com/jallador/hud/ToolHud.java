/*
 * Draws a preview above the crosshair of the hotbar item that best suits the current crosshair
 * target. register hooks render into HudRenderCallback. render stops on the showHud flag, a
 * missing player or world, or field_1842, then asks getPreviewItem for a stack and draws a
 * backdrop, the icon and its overlay. getPreviewItem ranks hotbar slots with ToolSelector's public
 * helpers: mining speed among matching tools for blocks, base damage among weapons for class_1309
 * entities.
 */
package com.jallador.hud;

import com.jallador.ToolSelector;
import com.jallador.config.ModConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1309;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_239;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

/**
 * Превью лучшего предмета из хотбара над прицелом.
 */
@Environment(EnvType.CLIENT)
public class ToolHud {

    public static void register() {
        // tickDelta is ignored; render fetches the client itself through class_310.method_1551.
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> render(drawContext));
    }

    private static void render(class_332 context) {
        if (!ModConfig.INSTANCE.showHud) return;

        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null) return;

        if (client.field_1690.field_1842) return;

        class_1799 preview = getPreviewItem(client);
        if (preview == null || preview.method_7960()) return;

        int screenW = context.method_51421();
        int screenH = context.method_51443();

        // Centres a 16-pixel icon horizontally and lifts it 24 pixels above the middle: on a
        // 320×240 screen x = 152 and y = 96, and the backdrop then spans 150..170 by 94..114, a
        // 2-pixel border around the icon.
        int x = screenW / 2 - 8;
        int y = screenH / 2 - 24;

        // Фоновая плашка
        context.method_25294(x - 2, y - 2, x + 18, y + 18, 0x88000000);

        // Рендерим предмет как в инвентаре (иконка, а не 3D модель)
        context.method_51427(preview, x, y);

        // Кол-во прочности / стака
        context.method_51431(client.field_1772, preview, x, y);
    }

    /**
     * Returns null when nothing is targeted, the block is method_26215, the entity is not a
     * class_1309, no hotbar item qualifies, or the hit is of any other type.
     */
    private static class_1799 getPreviewItem(class_310 client) {
        class_239 hit = client.field_1765;
        if (hit == null) return null;

        class_1661 inv = client.field_1724.method_31548();

        if (hit.method_17783() == class_239.class_240.field_1332) {
            class_3965 blockHit = (class_3965) hit;
            class_2680 state = client.field_1687.method_8320(blockHit.method_17777());
            if (state.method_26215()) return null;

            ToolSelector.ToolType needed = ToolSelector.getRequiredToolType(state);

            // Starting at -1 lets the first matching tool win its comparison. Strict > keeps the
            // lowest slot on ties, so equal speeds in slots 2 and 5 pick slot 2.
            int bestSlot = -1;
            float bestSpeed = -1f;

            // Only inventory slots 0 to 8 are scanned.
            for (int i = 0; i < 9; i++) {
                class_1799 s = inv.method_5438(i);
                if (s.method_7960()) continue;
                if (ToolSelector.matchesToolTypePublic(s.method_7909(), needed)) {
                    float speed = s.method_7924(state);
                    if (speed > bestSpeed) { bestSpeed = speed; bestSlot = i; }
                }
            }

            return bestSlot >= 0 ? inv.method_5438(bestSlot) : null;

        } else if (hit.method_17783() == class_239.class_240.field_1331) {
            class_3966 entityHit = (class_3966) hit;
            if (!(entityHit.method_17782() instanceof class_1309)) return null;

            int bestSlot = -1;
            // Same ranking as the block branch, but scored by getBaseDamagePublic instead of
            // mining speed.
            float bestScore = -1f;

            for (int i = 0; i < 9; i++) {
                class_1799 s = inv.method_5438(i);
                if (s.method_7960()) continue;
                if (ToolSelector.isWeaponPublic(s.method_7909())) {
                    float score = ToolSelector.getBaseDamagePublic(s);
                    if (score > bestScore) { bestScore = score; bestSlot = i; }
                }
            }

            return bestSlot >= 0 ? inv.method_5438(bestSlot) : null;
        }

        return null;
    }
}
