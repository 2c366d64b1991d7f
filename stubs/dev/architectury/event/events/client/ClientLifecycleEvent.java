// Stands in for Architectury's ClientLifecycleEvent.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;
import java.util.function.Consumer;

/**
 * Listeners are only stored here; Architectury itself calls them at client start and stop.
 */
public interface ClientLifecycleEvent {
	Event<Consumer<Object>> CLIENT_STARTED = new Event<>();
	Event<Consumer<Object>> CLIENT_STOPPING = new Event<>();
}
