/*
 * Sets up the mod: it registers the config, a command that forces garbage collection, and, when
 * the config's memorySweep flag is on, a repeating sweep timer that is started and cancelled by
 * lifecycle events. Only the client branch assigns the shared static player field, so on a server
 * it stays null and sweeps only log. Each sweep samples memory through MemoryUsageTask until a
 * latch is released. It then calls System.gc only if the average usage is above the configured
 * percentage.
 */
package com.quanetro.memorysweep;

import com.mojang.logging.LogUtils;
import com.quanetro.memorysweep.config.ModConfig;
import com.quanetro.memorysweep.task.MemoryUsageTask;
import com.quanetro.memorysweep.util.SystemInfo;

import dev.architectury.event.events.client.ClientLifecycleEvent;
import dev.architectury.event.events.client.ClientPlayerEvent;
import dev.architectury.event.events.common.CommandRegistrationEvent;
import dev.architectury.event.events.common.LifecycleEvent;
import dev.architectury.platform.Platform;
import dev.architectury.utils.Env;

import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;

import net.minecraft.class_156;
import net.minecraft.class_2170;
import net.minecraft.class_2477;
import net.minecraft.class_2561;
import net.minecraft.class_746;

public final class MemorySweep {
    public static final String MOD_ID = "memorysweep";
    /**
     * Formats gigabyte figures with at least one integer digit and exactly two decimals, so 1.5
     * prints as "1.50".
     */
    public static final DecimalFormat df = new DecimalFormat("#0.00");
	/**
	 * Written by the join and quit listeners and read by the sweep timer's thread, which copies it
	 * into a local before use.
	 */
	public static class_746 player = null;

    public static void init() {
		// Must run first, because ModConfig.get() is read just below and on every sweep.
		AutoConfig.register(ModConfig.class, JanksonConfigSerializer::new);
		
		CommandRegistrationEvent.EVENT.register((dispatcher, registry, selection) ->
			dispatcher.register(class_2170.method_9247(MemorySweep.MOD_ID)
				.requires((commandSourceStack) -> {
					// The requirement argument is 0 on the client and 2 elsewhere.
					if (Platform.getEnvironment() == Env.CLIENT) {
					    return commandSourceStack.method_9259(0);
					}
					return commandSourceStack.method_9259(2);
				})
				.executes((context) -> {
					// The work is handed off so the one-second sleep does not block the caller,
					// and the command returns 0 before collection finishes.
					class_156.method_27958().submit(() -> {
						class_2477 language = class_2477.method_10517();

						String startText = language.method_48307("memorysweep.gc.start")
							.formatted(df.format(SystemInfo.JVM.getMemoryUsageGB()),
							df.format(SystemInfo.getMemoryUsageUsedGB()));
						context.getSource().method_45068(class_2561.method_43470(startText));

						// It calls gc twice with a one-second pause between them, and an
						// interrupted sleep is ignored so the second call still runs.
						System.gc();
						try {
							Thread.sleep(1000);
						} catch (Exception ignored) {}
						System.gc();

						String endText = language.method_48307("memorysweep.gc.end")
							.formatted(df.format(SystemInfo.JVM.getMemoryUsageGB()),
							df.format(SystemInfo.getMemoryUsageUsedGB()));
						context.getSource().method_45068(class_2561.method_43470(endText));
						LogUtils.getLogger().info("MemorySweep: Garbage Collection executed.");
					});
					return 0;
				})
		));

		if (ModConfig.get().memorySweep) {
			if (Platform.getEnvironment() == Env.CLIENT) {
				ClientPlayerEvent.CLIENT_PLAYER_JOIN.register(player ->
					MemorySweep.player = player);
				ClientPlayerEvent.CLIENT_PLAYER_QUIT.register(player ->
					MemorySweep.player = null);

				// The holder lets the start listener store the Timer it creates and the stopping
				// listener cancel that same instance.
				AtomicReference<Timer> timer = new AtomicReference<>();
				// 启动定时任务
				ClientLifecycleEvent.CLIENT_STARTED.register((client) -> timer.set(task()));

				// 取消定时任务
				ClientLifecycleEvent.CLIENT_STOPPING.register(client -> timer.get().cancel());
			}

			if (Platform.getEnvironment() == Env.SERVER) {
				AtomicReference<Timer> timer = new AtomicReference<>();
				// 启动定时任务
				LifecycleEvent.SERVER_STARTED.register((server) -> timer.set(task()));

				// 取消定时任务
				LifecycleEvent.SERVER_STOPPED.register(server -> timer.get().cancel());
			}
		}
    }

	/**
	 * Each call builds a new Timer whose sweep runs at once and then repeats every sweepInterval
	 * seconds.
	 */
	public static Timer task() {
		Timer timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				try {
					// The silent flag is read once per run, so a config change only takes effect
					// at the next sweep.
					Boolean silent = ModConfig.get().baseCfg.silent;

					class_2477 language = class_2477.method_10517();
					class_746 player = MemorySweep.player;
					if (player != null && !silent) {
						String startText = language.method_48307("memorysweep.gc.start")
							.formatted(df.format(SystemInfo.JVM.getMemoryUsageGB()),
							df.format(SystemInfo.getMemoryUsageUsedGB()));
						player.method_43496(class_2561.method_43470(startText));
					}

					// The run blocks here while MemoryUsageTask samples every 1000 ms, starting
					// immediately, until the latch it was given reaches zero.
					CountDownLatch latch = new CountDownLatch(1);

					Timer memoryTimer = new Timer();
					MemoryUsageTask memoryUsageTask = new MemoryUsageTask(latch);
					memoryTimer.scheduleAtFixedRate(memoryUsageTask, 0, 1000);

					try {
						latch.await();
					} catch (InterruptedException e) {
						memoryTimer.cancel();
					}

					// The player is read again because they may have joined or quit during the
					// wait.
					player = MemorySweep.player;
					double averageUsage = memoryUsageTask.getAverageUsage();

					// minMemoryUsage is a percentage and the average is compared as a fraction;
					// for example, 80 becomes 0.8, so an average of 0.85 triggers gc.
					if (averageUsage > ModConfig.get().baseCfg.minMemoryUsage / 100d) {
						System.gc();

						if (player != null && !silent) {
							String endText = language.method_48307("memorysweep.gc.end")
								.formatted(df.format(SystemInfo.JVM.getMemoryUsageGB()),
								df.format(SystemInfo.getMemoryUsageUsedGB()));
							player.method_43496(class_2561.method_43470(endText));
						}
						LogUtils.getLogger().info("MemorySweep: Garbage Collection executed.");
					} else {
						if (player != null && !silent) {
							String notgcText = language.method_48307("memorysweep.gc.failed")
								.formatted(language.method_48307("memorysweep.gc.failed.cause.not-gc"));
							player.method_43496(class_2561.method_43470(notgcText));
						}
						// The logged figure is the current used memory in GB followed by "G", not
						// the sampled average.
						LogUtils.getLogger().info("MemorySweep: No Garbage Collection needed. Average memory usage: {}{}",
							df.format(SystemInfo.getMemoryUsageUsedGB()), "G");
					}
				} catch (Exception e) {
					LogUtils.getLogger().error("MemorySweep encountered an unexpected error: ", e);
				}
			}
		};

		// The interval is in seconds and is turned into milliseconds, so 300 becomes 300000 ms.
		timer.schedule(task, 0, ModConfig.get().baseCfg.sweepInterval * 1000L);
		return timer;
	}
}
