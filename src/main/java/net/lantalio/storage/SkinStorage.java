/*
 * Static map from player id to texture id, read by RenderPlayerMixin; getTextureId returns null
 * for an id with no entry.
 */
package net.lantalio.storage;

import java.util.HashMap;
import java.util.Map;

public class SkinStorage {
    private static final Map<Integer, Integer> TEXTURE_IDS = new HashMap<>();
    
    public static Integer getTextureId(int playerId) {
        return TEXTURE_IDS.get(playerId);
    }
}
