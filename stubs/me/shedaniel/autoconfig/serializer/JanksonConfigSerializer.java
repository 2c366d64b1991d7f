// Stands in for Cloth Config's JanksonConfigSerializer.
package me.shedaniel.autoconfig.serializer;

import blue.endless.jankson.Jankson;
import java.nio.file.*;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

/**
 * Doubles as the holder: in Cloth Config, getConfig belongs to ConfigHolder, not to this
 * serializer.
 */
public class JanksonConfigSerializer<T extends ConfigData> {
	private final T config;

	public JanksonConfigSerializer(Class<T> type) {
		Path file = Path.of("config", type.getAnnotation(Config.class).name() + ".json5");
		Jankson jankson = Jankson.builder().build();
		try {
			if (Files.notExists(file)) {
				Files.createDirectories(file.getParent());
				Files.writeString(file, jankson.toJson(type.getConstructor().newInstance()).toJson(true, true));
			}
			config = jankson.fromJson(jankson.load(file.toFile()), type);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public T getConfig() {
		return config;
	}
}
