// Stand-in for the command library's source of a command: the player who typed it, if any.
package com.matthewperiut.retrocommands.util;

import net.minecraft.class_54;

public class SharedCommandSource {
    private final class_54 player;

    public SharedCommandSource(class_54 player) {
        this.player = player;
    }

    /** Null when no player typed the command. */
    public class_54 getPlayer() {
        return player;
    }

    public void sendFeedback(String message) {
        if (player != null) {
            player.method_490(message);
        } else {
            System.out.println(message);
        }
    }
}
