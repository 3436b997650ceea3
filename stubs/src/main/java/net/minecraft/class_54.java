// Stand-in for the game's player.
package net.minecraft;

public class class_54 {
    public int field_1591;
    public String field_1652;

    /** Shows a chat line. */
    public void method_490(String message) {
        System.out.println(message);
    }
}
