// Stand-in for the game's client: no window, one player, chat lines typed on standard input.
package net.minecraft.client;

import com.matthewperiut.retrocommands.api.CommandRegistry;
import com.matthewperiut.retrocommands.util.SharedCommandSource;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraft.class_54;
import net.minecraft.class_76;
import net.minecraft.class_86;

public class Minecraft {
    public static Minecraft field_2791;
    public class_76 field_2814;

    public Minecraft() {
        field_2791 = this;
    }

    /** Starts the client: creates the texture manager. */
    public void method_2106() {
        field_2814 = new class_76();
    }

    /** Runs the client until the end of input; each line is chatted, then the player is rendered once. */
    public static void main(String[] args) throws IOException {
        Minecraft minecraft = new Minecraft();
        minecraft.method_2106();
        class_54 player = new class_54();
        class_86 renderer = new class_86();
        SharedCommandSource source = new SharedCommandSource(player);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!CommandRegistry.dispatch(source, line)) {
                player.method_490(line);
            }
            renderer.method_341(player, 0, 0, 0, 0, 0);
        }
    }
}
