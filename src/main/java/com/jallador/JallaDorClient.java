/*
 * Registers two key bindings, a HUD overlay and an end-of-tick handler that drives hotbar tool
 * selection. Each tick the handler checks the select key, then the toggle key, then the auto-mode
 * gate. Selection is handed to ToolSelector.trySelectTool, and the handler reads and writes shared
 * state in ModConfig.INSTANCE.
 */
package com.jallador;

import com.jallador.config.ModConfig;
import com.jallador.hud.ToolHud;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class JallaDorClient implements ClientModInitializer {

    /**
     * Static so the tick lambda can poll them; they stay null until onInitializeClient runs, so
     * nothing may read them earlier.
     */
    public static class_304 toolSelectKey;
    public static class_304 toggleAutoKey;

    @Override
    public void onInitializeClient() {
        // Loaded first because the HUD and the tick handler both read ModConfig.INSTANCE.
        ModConfig.load();

        // 1. Левый ALT — выбор инструмента под курсором
        toolSelectKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.jallador.select_tool",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_LEFT_ALT,
                "category.jallador.general"
        ));

        // 2. Переключить авторежим (клавиша по умолчанию не назначена)
        toggleAutoKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.jallador.toggle_auto",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_UNKNOWN,
                "category.jallador.general"
        ));

        ToolHud.register();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Левый ALT — выбор инструмента под курсором
            if (toolSelectKey.method_1436()) {
                ToolSelector.trySelectTool(client);
            }

            // Переключить авторежим
            if (toggleAutoKey.method_1436()) {
                ModConfig.INSTANCE.autoMode = !ModConfig.INSTANCE.autoMode;
                // Saved on every toggle so the new autoMode value persists; the toggle is handled
                // before the auto-mode block, so switching it on lets auto selection run in this
                // same tick if the counter gate passes.
                ModConfig.save();
                // The message is skipped when field_1724 is null, but the flag has still flipped
                // and been saved.
                if (client.field_1724 != null) {
                    String state = ModConfig.INSTANCE.autoMode
                            ? "§aВКЛ§r" : "§cВЫКЛ§r";
                    client.field_1724.method_7353(
                            class_2561.method_43470("§6[JallaDor]§r Авторежим: " + state), true);
                }
            }

            // Авторежим — каждые 5 тиков
            if (ModConfig.INSTANCE.autoMode && client.field_1724 != null
                    && client.field_1724.field_6012 % 5 == 0) {
                // Runs only when field_6012 is a multiple of 5 (0, 5 and 10 pass, 7 does not); a
                // select-key press in that tick makes trySelectTool run twice.
                ToolSelector.trySelectTool(client);
            }
        });

        JallaDorMod.LOGGER.info("JallaDor client initialized!");
    }
}
