// Stand-in for the command library's registry, which runs the commands typed in chat.
package com.matthewperiut.retrocommands.api;

import com.matthewperiut.retrocommands.util.SharedCommandSource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CommandRegistry {
    private static final Map<String, Command> COMMANDS = new ConcurrentHashMap<>();

    public static void add(Command command) {
        COMMANDS.put(command.name(), command);
    }

    /**
     * Runs a chat line "/name args..." with the line's words as args, or shows a manual for
     * "/help name". Returns false when the line names no registered command.
     */
    public static boolean dispatch(SharedCommandSource source, String line) {
        if (!line.startsWith("/")) {
            return false;
        }
        String[] args = line.substring(1).split(" ");
        if (args[0].equals("help") && args.length > 1 && COMMANDS.containsKey(args[1])) {
            COMMANDS.get(args[1]).manual(source);
            return true;
        }
        Command command = COMMANDS.get(args[0]);
        if (command == null) {
            return false;
        }
        command.command(source, args);
        return true;
    }
}
