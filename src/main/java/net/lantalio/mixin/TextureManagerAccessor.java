/*
 * Mixin accessor exposing class_76's field_1252 map of String-keyed class_130 values, which
 * SimpleSkinManager reads and adds to.
 */
package net.lantalio.mixin;

import java.util.Map;

import net.minecraft.class_130;
import net.minecraft.class_76;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_76.class)
public interface TextureManagerAccessor {
    @Accessor("field_1252")
    Map<String, class_130> getDownloadedImages();
}
