// Stands in for Architectury's LifecycleEvent.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import java.util.function.Consumer;

/**
 * Listeners are only stored; Architectury calls them after the server starts and stops.
 */
public interface LifecycleEvent {
	Event<Consumer<Object>> SERVER_STARTED = new Event<>();
	Event<Consumer<Object>> SERVER_STOPPED = new Event<>();
}
