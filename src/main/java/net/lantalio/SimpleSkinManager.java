/*
 * Applies a skin or cape URL to a class_54 player. It hands the URL string and a logging class_131
 * callback to method_1094 on the client's class_76 instance. It then puts the returned class_130
 * into that instance's field_1252 map under the URL, unless that key already has a value. Both
 * apply methods return true once these steps finish, and false on any Exception, after printing
 * its stack trace. The cape path also records the URL in CapeStorage under the player's
 * field_1591, and removeCape deletes that entry.
 */
package net.lantalio;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.Map;

import net.minecraft.class_130;
import net.minecraft.class_131;
import net.minecraft.class_54;
import net.minecraft.class_76;
import net.minecraft.client.Minecraft;
import net.lantalio.mixin.MinecraftAccessor;
import net.lantalio.mixin.TextureManagerAccessor;
import net.lantalio.storage.CapeStorage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimpleSkinManager {
    public static final Logger LOGGER = LoggerFactory.getLogger("Skin Changer");

    public static boolean applySkin(class_54 player, URL skinUrl) {
        try {
            // The URL string is stored on the player first, so it stays set even when a later step
            // throws and false is returned.
            player.field_1652 = skinUrl.toString();

            Minecraft mc = MinecraftAccessor.getInstance();
            class_76 textureManager = mc.field_2814;

            // The callback only logs the image size and returns the same image unchanged; a null
            // image is logged and passed through as null.
            class_131 imageBuffer = new class_131() {
                @Override
                public BufferedImage method_1655(BufferedImage image) {
                    if (image == null) {
                        LOGGER.info("Received null image");
                        return null;
                    }

                    int width = image.getWidth();
                    int height = image.getHeight();
                    LOGGER.info("Processing image {}x{}", width, height);

                    return image;
                }
            };

            class_130 download = textureManager.method_1094(
                    skinUrl.toString(),
                    imageBuffer
            );

            Map<String, class_130> downloadedImages = ((TextureManagerAccessor) textureManager).getDownloadedImages();

            // An existing entry for the same URL is kept, so a second call with that URL leaves
            // the first class_130 in the map and drops the new one.
            if (!downloadedImages.containsKey(skinUrl.toString())) {
                downloadedImages.put(skinUrl.toString(), download);
            }

            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean applyCape(class_54 player, URL capeUrl) {
        try {
            Minecraft mc = MinecraftAccessor.getInstance();
            class_76 textureManager = mc.field_2814;

            class_131 imageBuffer = new class_131() {
                @Override
                public BufferedImage method_1655(BufferedImage image) {
                    if (image == null) {
                        LOGGER.info("Received null image for cape");
                        return null;
                    }

                    int width = image.getWidth();
                    int height = image.getHeight();
                    LOGGER.info("Processing cape image {}x{}", width, height);

                    return image;
                }
            };

            class_130 download = textureManager.method_1094(
                    capeUrl.toString(),
                    imageBuffer
            );

            Map<String, class_130> downloadedImages = ((TextureManagerAccessor) textureManager).getDownloadedImages();

            if (!downloadedImages.containsKey(capeUrl.toString())) {
                downloadedImages.put(capeUrl.toString(), download);
            }

            // Reached only after the earlier steps finish without an exception, so a failed
            // attempt leaves any earlier CapeStorage entry for this player unchanged.
            CapeStorage.setCapeUrl(player.field_1591, capeUrl.toString());

            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns true whether or not the player had an entry in CapeStorage.
     */
    public static boolean removeCape(class_54 player) {
        CapeStorage.removeCape(player.field_1591);
        return true;
    }
}
