/*
 * Samples heap use on each timer run, and after five runs cancels itself and counts down the
 * latch, so a thread waiting on it can then read the mean.
 */
package com.quanetro.memorysweep.task;

import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

public class MemoryUsageTask extends TimerTask {
	private static final int SAMPLES = 5;
	private final CountDownLatch latch;
	private double totalUsage = 0;
	private int count = 0;

	public MemoryUsageTask(CountDownLatch latch) {
		this.latch = latch;
	}

	@Override
	public void run() {
		Runtime runtime = Runtime.getRuntime();
		// Each sample is a fraction of the maximum heap: for example, 600 MB in use of a 1000 MB
		// maximum adds 0.6.
		totalUsage += (double) (runtime.totalMemory() - runtime.freeMemory()) / runtime.maxMemory();
		if (++count == SAMPLES) {
			cancel();
			latch.countDown();
		}
	}

	public double getAverageUsage() {
		// Before the first run, count is 0, so this double division yields NaN.
		return totalUsage / count;
	}
}
