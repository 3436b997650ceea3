// Stand-in for the modding API's namespace: the id of the loaded mod.
package net.modificationstation.stationapi.api.util;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class Namespace {
    /** The loaded mod's id, set by the loader. */
    public static String modId;

    private final String id;

    private Namespace(String id) {
        this.id = id;
    }

    public static Namespace resolve() {
        return new Namespace(modId);
    }

    public Logger getLogger() {
        return LogManager.getLogger(id);
    }

    @Override
    public String toString() {
        return id;
    }
}
