/*
 * Entry point that NeoForge constructs for the jallador mod. It logs startup, loads the shared
 * configuration that the other classes read through ModConfig.INSTANCE, and registers a
 * client-setup listener that only logs.
 */
package com.jallador;

import com.jallador.config.ModConfig;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(JallaDorMod.MOD_ID)
public class JallaDorMod {
    public static final String MOD_ID = "jallador";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public JallaDorMod(IEventBus modEventBus, ModContainer container) {
        LOGGER.info("JallaDor initializing...");
        // Loaded in the constructor so the settings exist before any event handler reads
        // ModConfig.INSTANCE.
        ModConfig.load();
        modEventBus.addListener(this::clientSetup);
    }

    private void clientSetup(FMLClientSetupEvent event) {
        LOGGER.info("JallaDor client setup done.");
    }
}
