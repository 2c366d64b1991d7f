// Stands in for Minecraft's LocalPlayer.
package net.minecraft;

import java.util.function.Consumer;

public record class_746(Consumer<class_2561> chat) {
	public void method_43496(class_2561 message) {
		chat.accept(message);
	}
}
