package net.lantalio.mixin;

import net.minecraft.class_76;
import net.minecraft.client.Minecraft;
import net.lantalio.LantaLioMod;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public class MinecraftMixin {
    @Shadow private class_76 field_2814;

    /**
     * Injects at RETURN so field_2814 is read after method_2106 finishes; until then
     * textureManager stays null.
     */
    @Inject(method = "method_2106()V", at = @At("RETURN"))
    private void onInit(CallbackInfo ci) {
        LantaLioMod.setTextureManager(this.field_2814);
    }
}
