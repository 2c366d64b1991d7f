// Stands in for Architectury's Platform.
package dev.architectury.platform;

import dev.architectury.utils.Env;

public class Platform {
	public static Env environment;

	public static Env getEnvironment() {
		return environment;
	}
}
