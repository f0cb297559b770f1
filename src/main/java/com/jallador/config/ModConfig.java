/*
 * Keeps the mod's user settings as public fields of one shared instance and moves them, through
 * Gson, to and from a pretty-printed JSON file in the loader's config directory; load replaces the
 * instance and save writes it back.
 */
package com.jallador.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.jallador.JallaDorMod;

import net.neoforged.fml.loading.FMLPaths;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Настройки мода в config/jallador.json. Изменения в файле действуют со следующего запуска.
 */
public class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * load swaps in a new object, so a reference kept from before a load still sees the old
     * settings.
     */
    public static ModConfig INSTANCE = new ModConfig();

    /**
     * Keys missing from the file keep these values, because Gson builds the object through the
     * no-argument constructor before setting the fields it finds.
     */
    public boolean autoMode = false;
    public boolean showHud = true;
    public double rangedSwitchDistance = 5.0;
    public boolean smartEnchantments = true;
    public boolean autoShield = true;

    private static Path file() {
        return FMLPaths.CONFIGDIR.get().resolve("jallador.json");
    }

    /** A missing file is written with the defaults; an unreadable one keeps them. */
    public static void load() {
        // Reset first, so a read that fails below leaves defaults rather than an earlier load's
        // settings.
        INSTANCE = new ModConfig();
        Path file = file();
        if (!Files.exists(file)) {
            save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            ModConfig loaded = GSON.fromJson(reader, ModConfig.class);
            // Gson returns null for an empty file, and then the fresh defaults stay.
            if (loaded != null) INSTANCE = loaded;
        } catch (IOException | JsonParseException e) {
            JallaDorMod.LOGGER.warn("Could not read {}, using defaults: {}", file, e.getMessage());
        }
    }

    public static void save() {
        Path file = file();
        try {
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(INSTANCE, writer);
            }
        } catch (IOException e) {
            JallaDorMod.LOGGER.warn("Could not write {}: {}", file, e.getMessage());
        }
    }
}
