/*
 * Reports JVM memory in gibibytes: the heap in use (total minus free) and the heap currently
 * reserved (total), each divided by 1024 cubed.
 */
package com.quanetro.memorysweep.util;

public final class SystemInfo {
	private static final double GB = 1024 * 1024 * 1024;

	public static double getMemoryUsageUsedGB() {
		Runtime runtime = Runtime.getRuntime();
		return (runtime.totalMemory() - runtime.freeMemory()) / GB;
	}

	public static final class JVM {
		public static double getMemoryUsageGB() {
			return Runtime.getRuntime().totalMemory() / GB;
		}
	}
}
