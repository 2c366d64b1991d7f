// Stands in for Architectury's Event.
package dev.architectury.event;

import java.util.concurrent.CopyOnWriteArrayList;

public class Event<T> extends CopyOnWriteArrayList<T> {
	public void register(T listener) {
		add(listener);
	}
}
