// Stands in for Cloth Config's AutoConfig.
package me.shedaniel.autoconfig;

import java.util.*;
import java.util.function.Function;
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;

public class AutoConfig {
	private static final Map<Class<?>, Object> holders = new HashMap<>();

	public static <T extends ConfigData> void register(Class<T> type, Function<Class<T>, JanksonConfigSerializer<T>> serializer) {
		holders.put(type, serializer.apply(type));
	}

	@SuppressWarnings("unchecked")
	public static <T extends ConfigData> JanksonConfigSerializer<T> getConfigHolder(Class<T> type) {
		// A type that was never registered gives null here, unlike Cloth Config, which throws.
		return (JanksonConfigSerializer<T>) holders.get(type);
	}
}
