// Stand-in for the game's player renderer; it draws nothing.
package net.minecraft;

public class class_86 {
    public void method_341(class_54 player, double x, double y, double z, float yaw, float tickDelta) {
    }
}
