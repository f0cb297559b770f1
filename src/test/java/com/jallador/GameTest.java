/*
 * Drives the whole mod end to end through the scripted client in Main. Each test starts a fresh
 * game, feeds it text commands such as give, look, press, tick and render, captures everything
 * printed to standard output and checks the action-bar, GUI and hotbar lines. The config file is
 * deleted before each test, so the mod starts from defaults unless a test writes a file first. Key
 * 342 (GLFW's left Alt) triggers a selection on the next tick.
 */
package com.jallador;

import static org.junit.jupiter.api.Assertions.*;

import com.jallador.client.KeyHandler;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The mod played through the stand-in game, which loads the mod as NeoForge would. */
class GameTest {
    /**
     * The same relative path the mod's config is expected at; tests delete it, pre-write it or
     * read it back.
     */
    private static final Path CONFIG = Path.of("config", "jallador.json");

    /** Starts a new game, plays the commands and returns what it printed. */
    private static String play(String... commands) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush and UTF-8 so the Cyrillic messages arrive whole and compare exactly with the
        // expected strings.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            Main.start();
            for (String command : commands) Main.command(command);
        } finally {
            // Restored in finally, so a command that throws does not leave System.out captured for
            // later tests.
            System.setOut(console);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    @BeforeEach
    void noConfig() throws Exception {
        Files.deleteIfExists(CONFIG);
    }

    @Test
    void loadRegistersBothKeysAndLeftAltSelects() throws Exception {
        // Nothing is aimed at yet, so the selection reports no target; the two mappings must be
        // registered in exactly this order.
        String out = play("press 342", "tick");
        assertTrue(out.contains("[action bar] Нет цели"), out);
        assertEquals(List.of("key.jallador.select_tool", "key.jallador.toggle_auto"),
            Minecraft.getInstance().options.keyMappings.stream().map(KeyMapping::getName).toList());
        assertTrue(Files.exists(CONFIG));

        // A second game leaves the press queued because no tick follows it.
        play("press 342");
        // A tick for a player other than the client's own must leave the queued click unconsumed.
        KeyHandler.onPlayerTick(new PlayerTickEvent.Post(new LocalPlayer()));
        assertTrue(KeyHandler.TOOL_SELECT_KEY.consumeClick());
    }

    @Test
    void toolForBlockIsTakenFromInventory() throws Exception {
        // Slots 0 and 1 are full, so the fastest pickaxe for stone comes from slot 20 into slot 2,
        // which then becomes the selected slot.
        String out = play("give 0 stick", "give 1 iron_pickaxe", "give 20 diamond_pickaxe", "look stone", "press 342", "tick", "show");
        assertTrue(out.contains("[action bar] Инструмент: diamond_pickaxe (из инвентаря)"), out);
        assertTrue(out.contains("[2:diamond_pickaxe]"), out);
    }

    @Test
    void blockRulesFallbackMissingToolAndAir() throws Exception {
        // Four looks print three lines: hay falls back to the sword, the log finds no axe, glass
        // finds no bare hand, and air prints nothing.
        String out = play("give 0 iron_sword", "look hay_block", "press 342", "tick", "look oak_log", "press 342", "tick",
            "look glass", "press 342", "tick", "look air", "press 342", "tick");
        assertTrue(out.endsWith("Инструмент: iron_sword\n[action bar] Не найден инструмент: топор\n"
            + "[action bar] Не найден инструмент: рука\n"), out);
    }

    @Test
    void weaponForMobCountsEnchantmentsAndEquipsShield() throws Exception {
        // Against a zombie the Smite III iron sword wins, at 6 + 7.5 = 13.5 against the diamond
        // sword's 7, and the shield from slot 9 goes to the offhand.
        String out = play("give 0 diamond_sword", "give 1 iron_sword smite 3", "give 9 shield", "look zombie 3", "press 342", "tick", "show");
        assertTrue(out.contains("[action bar] Оружие [нежить]: iron_sword\n[action bar]  + щит в оффхенд"), out);
        assertTrue(out.contains("[1:iron_sword]") && out.contains("левая рука: shield"), out);
    }

    @Test
    void weaponRulesRangedFallbackAndNone() throws Exception {
        // At 8 blocks the sword is used while it is the only weapon and the crossbow once it is
        // given; at 2 blocks the pillager still gets the crossbow.
        String out = play("give 0 iron_sword", "look spider 8", "press 342", "tick", "give 4 crossbow", "press 342", "tick",
            "look pillager 2", "press 342", "tick");
        assertTrue(out.contains("Оружие [членистоногое]: iron_sword\n[action bar] Оружие [членистоногое]: crossbow\n"
            + "[action bar] Оружие [иллюзионер]: crossbow"), out);
        // A stick is not counted as a weapon, so a cow gets no pick at all.
        assertTrue(play("give 0 stick", "look cow 2", "press 342", "tick").contains("[action bar] Нет оружия"));
    }

    @Test
    void nothingGivesNoTargetAndNonLivingIsIgnored() throws Exception {
        String out = play("look nothing", "press 342", "tick", "look item_frame 2", "press 342", "tick");
        // The item frame is not living and prints nothing, so the earlier no-target line stays
        // last.
        assertTrue(out.endsWith("[action bar] Нет цели\n"), out);
    }

    @Test
    void toggleKeyFlipsAndSavesAutoMode() throws Exception {
        String out = play("bind key.jallador.toggle_auto 82", "press 82", "tick");
        assertTrue(out.contains("[action bar] [JallaDor] Авторежим: ВКЛ"), out);
        assertTrue(Files.readString(CONFIG).contains("\"autoMode\": true"));
    }

    @Test
    void autoModeSelectsOnEveryFifthTick() throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, "{\"autoMode\": true}");
        // Ticks 1 to 4 must print no selection before show's hotbar line; the fifth tick must.
        String out = play("give 0 iron_pickaxe", "look stone", "tick 4", "show", "tick");
        assertFalse(out.substring(0, out.indexOf("Хотбар")).contains("Инструмент"), out);
        assertTrue(out.endsWith("\n[action bar] Инструмент: iron_pickaxe\n"), out);
    }

    @Test
    void hudDrawsPreviewAboveCrosshairUnlessHiddenOrNothingFits() throws Exception {
        String out = play("give 0 iron_pickaxe", "look stone", "render", "hide", "render", "hide", "look cow 2", "render");
        // The 20-pixel box spans 230..250 around the 480-wide screen's centre 240, the item is
        // drawn 2 pixels inside it, and hidden GUI or the weaponless cow draw nothing.
        assertEquals("Мир загружен: jallador\n[gui] fill 230,109..250,129 88000000\n[gui] item iron_pickaxe at 232,111\n"
            + "[gui] decorations iron_pickaxe at 232,111\n", out);
    }

    @Test
    void editedConfigTakesEffectAtStart() throws Exception {
        Files.createDirectories(CONFIG.getParent());
        // With the switch distance at 20, the test expects the sword over the bow for a zombie 10
        // away, and no render output.
        Files.writeString(CONFIG, "{\"rangedSwitchDistance\": 20.0, \"showHud\": false}");
        String out = play("give 0 bow", "give 1 diamond_sword", "look zombie 10", "press 342", "tick", "render");
        assertTrue(out.endsWith("Оружие [нежить]: diamond_sword\n"), out);
    }
}
