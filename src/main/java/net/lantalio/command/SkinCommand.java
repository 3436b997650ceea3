/*
 * Handles /skin set <url> for RetroCommands. After checking that the source has a class_54 player,
 * it requires at least three arguments with args[1] equal to "set", ignoring case. It then parses
 * args[2] as a URL, calls SimpleSkinManager.applySkin and reports the outcome through the player's
 * method_490.
 */
package net.lantalio.command;

import com.matthewperiut.retrocommands.api.Command;
import com.matthewperiut.retrocommands.util.SharedCommandSource;

import java.net.URL;

import net.minecraft.class_54;
import net.lantalio.SimpleSkinManager;

public class SkinCommand implements Command {
    @Override
    public String getName() {
        return "skin";
    }

    @Override
    public String getUsage(SharedCommandSource source) {
        return "/skin set <url>";
    }

    @Override
    public void execute(SharedCommandSource source, String[] args) {
        if (!(source.getPlayer() instanceof class_54)) {
            source.sendFeedback("This command can only be used by players.");
            return;
        }
        class_54 player = source.getPlayer();

        // There is only one action, so a short argument list and a wrong action both lead to the
        // same usage line.
        if (args.length < 3) {
            player.method_490("Usage: " + getUsage(source));
            return;
        }

        String action = args[1];

        if (!action.equalsIgnoreCase("set")) {
            player.method_490("Usage: " + getUsage(source));
            return;
        }

        String urlString = args[2];

        try {
            URL url = new URL(urlString);
            // Assigned only after the URL parses, so a malformed string leaves field_1652
            // unchanged. applySkin then writes the field again from url.toString().
            player.field_1652 = urlString;
            boolean success = SimpleSkinManager.applySkin(player, url);
            if (success) {
                player.method_490("§aSkin applied successfully!");
            } else {
                player.method_490("§cFailed to apply skin");
            }
        } catch (Exception e) {
            player.method_490("§cError: " + e.getMessage());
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
        source.sendFeedback("Usage: /skin set <url>");
    }
}
