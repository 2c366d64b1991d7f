// Stands in for Minecraft's Util.
package net.minecraft;

import java.util.concurrent.*;

public class class_156 {
	public static ExecutorService method_27958() {
		return ForkJoinPool.commonPool();
	}
}
