/*
 * Registers a MethodHandles lookup with StationAPI's EntrypointManager in the static initializer,
 * then resolves this mod's Namespace and takes its log4j logger from it. When InitEvent fires, the
 * namespace is logged.
 */
package net.lantalio.events.init;

import java.lang.invoke.MethodHandles;

import net.mine_diver.unsafeevents.listener.EventListener;
import net.modificationstation.stationapi.api.event.mod.InitEvent;
import net.modificationstation.stationapi.api.mod.entrypoint.EntrypointManager;
import net.modificationstation.stationapi.api.util.Namespace;

import org.apache.logging.log4j.Logger;

public class InitListener {
    public static final Namespace NAMESPACE;
    public static final Logger LOGGER;

    static {
        EntrypointManager.registerLookup(MethodHandles.lookup());
        NAMESPACE = Namespace.resolve();
        LOGGER = NAMESPACE.getLogger();
    }

    @EventListener
    private static void serverInit(InitEvent event) {
        LOGGER.info(NAMESPACE.toString());
    }
}
