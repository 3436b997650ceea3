/*
 * Handles /cape for RetroCommands. Sources without a class_54 player are rejected. Otherwise
 * args[1] is read case-insensitively as the action: "set" parses args[2] as a URL and passes it to
 * SimpleSkinManager.applyCape, and "remove" calls SimpleSkinManager.removeCape. Results and usage
 * text go back through the player's method_490. The command and name methods forward to execute
 * and getName.
 */
package net.lantalio.command;

import com.matthewperiut.retrocommands.api.Command;
import com.matthewperiut.retrocommands.util.SharedCommandSource;

import java.net.URL;

import net.minecraft.class_54;
import net.lantalio.SimpleSkinManager;

public class CapeCommand implements Command {
    @Override
    public String getName() {
        return "cape";
    }

    @Override
    public String getUsage(SharedCommandSource source) {
        return "/cape set <url> or /cape remove";
    }

    @Override
    public void execute(SharedCommandSource source, String[] args) {
        if (!(source.getPlayer() instanceof class_54)) {
            source.sendFeedback("This command can only be used by players.");
            return;
        }
        class_54 player = source.getPlayer();

        // The action is read from index 1 and the URL from index 2, and index 0 is never read
        // here. With fewer than two elements the usage line is shown instead.
        if (args.length < 2) {
            player.method_490("Usage: " + getUsage(source));
            return;
        }

        String action = args[1];

        if (action.equalsIgnoreCase("set")) {
            if (args.length < 3) {
                player.method_490("Usage: /cape set <url>");
                return;
            }
            String urlString = args[2];

            // A malformed string makes the URL constructor throw, and its message is shown after
            // the "§cError: " prefix. Exceptions inside applyCape are caught there and come back
            // as false instead.
            try {
                URL url = new URL(urlString);
                boolean success = SimpleSkinManager.applyCape(player, url);
                if (success) {
                    player.method_490("§aCape applied successfully!");
                } else {
                    player.method_490("§cFailed to apply cape");
                }
            } catch (Exception e) {
                player.method_490("§cError: " + e.getMessage());
            }

        } else if (action.equalsIgnoreCase("remove")) {
            boolean success = SimpleSkinManager.removeCape(player);
            if (success) {
                player.method_490("§aCape removed successfully!");
            } else {
                player.method_490("§cFailed to remove cape");
            }

        } else {
            // Any action other than set or remove, in any letter case, falls back to the full
            // usage line.
            player.method_490("Usage: " + getUsage(source));
        }
    }

    @Override
    public void command(SharedCommandSource source, String[] args) {
        execute(source, args);
    }

    @Override
    public String name() {
        return getName();
    }

    @Override
    public void manual(SharedCommandSource source) {
        source.sendFeedback("Usage: /cape set <url> - Sets a custom cape");
        source.sendFeedback("       /cape remove - Removes custom cape");
    }
}
