/*
 * Holds one cape URL per integer player id in a static ConcurrentHashMap. SimpleSkinManager sets
 * and removes entries, and setting an id again replaces its earlier URL.
 */
package net.lantalio.storage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CapeStorage {
    private static final Map<Integer, String> playerCapes = new ConcurrentHashMap<>();

    /**
     * A null url makes ConcurrentHashMap throw NullPointerException.
     */
    public static void setCapeUrl(int playerId, String url) {
        playerCapes.put(playerId, url);
    }

    public static String getCapeUrl(int playerId) {
        return playerCapes.get(playerId);
    }

    public static void removeCape(int playerId) {
        playerCapes.remove(playerId);
    }

    public static boolean hasCape(int playerId) {
        return playerCapes.containsKey(playerId);
    }
}
