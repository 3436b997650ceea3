/*
 * Runs when the mod's InitEvent fires: it logs a message, then registers SkinCommand and
 * CapeCommand with RetroCommands through the nested Commands class. A NoClassDefFoundError during
 * registration is caught, so a missing RetroCommands only logs a warning and initialization
 * continues. A static class_76 reference is also kept, set through setTextureManager.
 */
package net.lantalio;

import com.matthewperiut.retrocommands.api.CommandRegistry;

import net.mine_diver.unsafeevents.listener.EventListener;
import net.minecraft.class_76;
import net.modificationstation.stationapi.api.event.mod.InitEvent;
import net.lantalio.command.CapeCommand;
import net.lantalio.command.SkinCommand;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LantaLioMod {
    public static final Logger LOGGER = LoggerFactory.getLogger("Skin Changer");

    private static class_76 textureManager;

    public static void setTextureManager(class_76 manager) {
        textureManager = manager;
    }

    @EventListener
    public void onInit(InitEvent event) {
        LOGGER.info("LantaLio mod initialized!");

        try {
            // CommandRegistry is first resolved when register runs, so a missing RetroCommands
            // class raises the error inside this try block rather than when LantaLioMod loads.
            Commands.register();
            LOGGER.info("Registered /skin and /cape commands");
        } catch (NoClassDefFoundError e) {
            LOGGER.warn("RetroCommands not found! /skin command disabled.");
        }
    }

    /** Only this class refers to RetroCommands, so LantaLioMod itself loads without it. */
    private static class Commands {
        static void register() {
            // Register /skin and /cape commands with RetroCommands
            CommandRegistry.add(new SkinCommand());
            CommandRegistry.add(new CapeCommand());
        }
    }
}
