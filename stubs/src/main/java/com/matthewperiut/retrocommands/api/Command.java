// Stand-in for the command library's command.
package com.matthewperiut.retrocommands.api;

import com.matthewperiut.retrocommands.util.SharedCommandSource;

public interface Command {
    String getName();

    String getUsage(SharedCommandSource source);

    void execute(SharedCommandSource source, String[] args);

    /** Runs the command; args[0] is its name. */
    void command(SharedCommandSource source, String[] args);

    String name();

    /** Shows how to use the command. */
    void manual(SharedCommandSource source);
}
