/*
 * Injects at the start of class_86.method_341. When SkinStorage returns a texture id for the
 * player's field_1591, it binds that OpenGL 2D texture and sets nearest-neighbour filtering for
 * minification and magnification.
 */
package net.lantalio.mixin;

import net.minecraft.class_54;
import net.minecraft.class_86;
import net.lantalio.storage.SkinStorage;

import org.lwjgl.opengl.GL11;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_86.class)
public abstract class RenderPlayerMixin {

    @Inject(method = "method_341(Lnet/minecraft/class_54;DDDFF)V", at = @At("HEAD"))
    private void onRenderPlayer(class_54 player, double x, double y, double z, float yaw, float tickDelta, CallbackInfo ci) {
        Integer textureId = SkinStorage.getTextureId(player.field_1591);
        
        // A null result means the player has no entry; an id of -1 is skipped as well, so the
        // currently bound texture stays unchanged.
        if (textureId != null && textureId != -1) {
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, textureId);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
            GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        }
    }
}
