// Stand-in for the modding API's entrypoint manager: keeps the lookups that entrypoints register.
package net.modificationstation.stationapi.api.mod.entrypoint;

import java.lang.invoke.MethodHandles;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EntrypointManager {
    private static final Map<Class<?>, MethodHandles.Lookup> LOOKUPS = new ConcurrentHashMap<>();

    /** Lets the event bus call the private listeners of the lookup's class. */
    public static void registerLookup(MethodHandles.Lookup lookup) {
        LOOKUPS.put(lookup.lookupClass(), lookup);
    }

    public static MethodHandles.Lookup getLookup(Class<?> type) {
        return LOOKUPS.get(type);
    }
}
