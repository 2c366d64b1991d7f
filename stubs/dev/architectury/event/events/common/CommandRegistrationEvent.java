// Stands in for Architectury's CommandRegistrationEvent.
package dev.architectury.event.events.common;

import com.mojang.brigadier.CommandDispatcher;
import dev.architectury.event.Event;
import net.minecraft.class_2168;

public interface CommandRegistrationEvent {
	Event<CommandRegistrationEvent> EVENT = new Event<>();

	/**
	 * Both trailing parameters are Object here, while Architectury gives them their own types.
	 */
	void register(CommandDispatcher<class_2168> dispatcher, Object registry, Object selection);
}
