// Stand-in for the game's image buffer, which processes a downloaded image.
package net.minecraft;

import java.awt.image.BufferedImage;

public interface class_131 {
    BufferedImage method_1655(BufferedImage image);
}
