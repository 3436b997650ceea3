// Stand-in for the game's texture manager: downloads by URL.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_76 {
    private Map<String, class_130> field_1252 = new HashMap<>();

    /** Starts a download of the image at url, handed through buffer when read. */
    public class_130 method_1094(String url, class_131 buffer) {
        return new class_130(url, buffer);
    }
}
