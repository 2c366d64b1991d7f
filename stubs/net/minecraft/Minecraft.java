// Stands in for Minecraft with Fabric Loader, and is the start.
package net.minecraft;

import blue.endless.jankson.*;
import com.mojang.brigadier.CommandDispatcher;
import dev.architectury.event.Event;
import dev.architectury.event.events.client.*;
import dev.architectury.event.events.common.*;
import dev.architectury.platform.Platform;
import dev.architectury.utils.Env;
import java.io.*;
import java.util.function.Consumer;

public class Minecraft {
	public static void main(String[] args) throws Exception {
		Platform.environment = Env.valueOf(args[0]);
		boolean client = Platform.environment == Env.CLIENT;
		Jankson jankson = Jankson.builder().build();
		JsonObject mod = jankson.load(Minecraft.class.getResourceAsStream("/fabric.mod.json"));
		class_2477.strings = jankson.load(Minecraft.class.getResourceAsStream("/assets/" + mod.get(String.class, "id") + "/lang/en_us.json"));
		String[] main = mod.getObject("entrypoints").get(JsonArray.class, "main").get(String.class, 0).split("::");
		// Calls only the first main entrypoint, while Fabric Loader runs every listed one.
		Class.forName(main[0]).getMethod(main[1]).invoke(null);

		CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
		CommandRegistrationEvent.EVENT.forEach(listener -> listener.register(dispatcher, null, null));
		fire(client ? ClientLifecycleEvent.CLIENT_STARTED : LifecycleEvent.SERVER_STARTED, null);
		class_746 player = new class_746(System.out::println);
		// Fires the client player join even on a server run, and the started events carry null,
		// unlike the real game.
		fire(ClientPlayerEvent.CLIENT_PLAYER_JOIN, player);

		class_2168 source = new class_2168(client ? 0 : 4, System.out::println);
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null; ) {
			try {
				dispatcher.execute(line, source);
			} catch (IllegalArgumentException e) {
				System.out.println(e.getMessage());
			}
		}
		fire(ClientPlayerEvent.CLIENT_PLAYER_QUIT, player);
		fire(client ? ClientLifecycleEvent.CLIENT_STOPPING : LifecycleEvent.SERVER_STOPPED, null);
		System.exit(0);
	}

	private static <T> void fire(Event<Consumer<T>> event, T value) {
		event.forEach(listener -> listener.accept(value));
	}
}
