// Stands in for Minecraft's Language.
package net.minecraft;

import blue.endless.jankson.JsonObject;

public class class_2477 {
	public static JsonObject strings = new JsonObject();

	/**
	 * Returns a new instance on each call, while Minecraft returns one shared instance.
	 */
	public static class_2477 method_10517() {
		return new class_2477();
	}

	public String method_48307(String key) {
		String text = strings.get(String.class, key);
		return text == null ? key : text;
	}
}
