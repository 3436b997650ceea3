/*
 * Mixin accessor that exposes Minecraft's static field_2791 through getInstance; the method body
 * only runs, and throws, if the mixin is not applied.
 */
package net.lantalio.mixin;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Minecraft.class)
public interface MinecraftAccessor {
    @Accessor("field_2791")
    static Minecraft getInstance() {
        throw new AssertionError();
    }
}
