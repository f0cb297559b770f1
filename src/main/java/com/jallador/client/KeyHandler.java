package com.jallador.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.jallador.JallaDorMod;
import com.jallador.ToolSelector;
import com.jallador.config.ModConfig;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.HitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.lwjgl.glfw.GLFW;

/**
 * Регистрирует клавиатурные биндинги и слушает нажатия на каждом тике.
 */
@EventBusSubscriber(modid = JallaDorMod.MOD_ID, value = Dist.CLIENT)
public class KeyHandler {

    /** Основная клавиша — выбор инструмента. По умолчанию левый Alt. */
    public static final KeyMapping TOOL_SELECT_KEY = new KeyMapping(
        "key.jallador.select_tool",
        InputConstants.Type.KEYSYM,
        GLFW.GLFW_KEY_LEFT_ALT,
        "key.categories.jallador"
    );

    /** Запасная клавиша — переключить автомод. По умолчанию не назначена. */
    public static final KeyMapping TOGGLE_AUTO_KEY = new KeyMapping(
        "key.jallador.toggle_auto",
        InputConstants.Type.KEYSYM,
        InputConstants.UNKNOWN.getValue(),  // UNKNOWN — клавиша не привязана по умолчанию
        "key.categories.jallador"
    );

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        // Both mappings must be registered here, or they never show in the controls menu and never
        // receive clicks.
        event.register(TOOL_SELECT_KEY);
        event.register(TOGGLE_AUTO_KEY);
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // Работаем только когда есть player, и только на его тике
        Minecraft client = Minecraft.getInstance();
        if (client.player == null || event.getEntity() != client.player) return;

        // Ручной выбор по нажатию клавиши
        if (TOOL_SELECT_KEY.consumeClick()) {
            // consumeClick handles one queued press per tick, and any extra presses are handled on
            // the following ticks.
            ToolSelector.trySelectTool(client);
        }

        // Переключение automode
        if (TOGGLE_AUTO_KEY.consumeClick()) {
            ModConfig.INSTANCE.autoMode = !ModConfig.INSTANCE.autoMode;
            // The config is saved right after the toggle, so the new auto mode value persists.
            ModConfig.save();
            String state = ModConfig.INSTANCE.autoMode ? "§aВКЛ§r" : "§cВЫКЛ§r";
            client.player.displayClientMessage(
                Component.literal("§6[JallaDor]§r Авторежим: " + state),
                true
            );
        }

        // Автоматический выбор в режиме automode (каждые 5 тиков = ~1 раз в 250мс), молча мимо пустоты
        if (ModConfig.INSTANCE.autoMode && client.player.tickCount % 5 == 0
                && (client.hitResult == null || client.hitResult.getType() != HitResult.Type.MISS)) {
            ToolSelector.trySelectTool(client);
        }
    }
}
