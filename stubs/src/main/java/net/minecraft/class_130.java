// Stand-in for the game's image download: reads the image at a URL on its own thread.
package net.minecraft;

import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

public class class_130 {
    public class_130(String url, class_131 buffer) {
        new Thread(() -> {
            try {
                buffer.method_1655(ImageIO.read(new URL(url)));
            } catch (IOException e) {
                System.err.println("Download of " + url + " failed: " + e);
            }
        }).start();
    }
}
