// Stands in for Brigadier's LiteralArgumentBuilder.
package com.mojang.brigadier;

import java.util.function.*;

public class LiteralArgumentBuilder<S> {
	public final String literal;
	public Predicate<S> requirement = source -> true;
	public ToIntFunction<CommandContext<S>> command;

	public LiteralArgumentBuilder(String literal) {
		this.literal = literal;
	}

	public LiteralArgumentBuilder<S> requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return this;
	}

	/**
	 * Brigadier takes a Command here, which may throw CommandSyntaxException.
	 */
	public LiteralArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
		this.command = command;
		return this;
	}
}
