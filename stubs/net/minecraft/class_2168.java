// Stands in for Minecraft's CommandSourceStack.
package net.minecraft;

import java.util.function.Consumer;

/**
 * Replies go to the given consumer, not to a real command output.
 */
public record class_2168(int level, Consumer<class_2561> replies) {
	public boolean method_9259(int level) {
		return this.level >= level;
	}

	public void method_45068(class_2561 message) {
		replies.accept(message);
	}
}
