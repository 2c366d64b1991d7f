// Stands in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import java.util.*;

public class CommandDispatcher<S> {
	private final Map<String, LiteralArgumentBuilder<S>> commands = new HashMap<>();

	public void register(LiteralArgumentBuilder<S> command) {
		commands.put(command.literal, command);
	}

	public int execute(String input, S source) {
		LiteralArgumentBuilder<S> command = commands.get(input);
		if (command == null || !command.requirement.test(source)) {
			// Fails with IllegalArgumentException, unlike Brigadier, which throws
			// CommandSyntaxException.
			throw new IllegalArgumentException("Unknown command: " + input);
		}
		return command.command.applyAsInt(new CommandContext<>(source));
	}
}
