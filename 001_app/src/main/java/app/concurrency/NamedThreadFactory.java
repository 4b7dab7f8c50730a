/*
 * Builds threads for an executor: each runnable is wrapped in a DelayedTask, handed to the
 * platform default factory, and the resulting thread gets this factory's name.
 */
package app.concurrency;

import app.main.DelayedTask;

import androidx.annotation.RecentlyNonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
	public final String name;
	public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

	public NamedThreadFactory(@RecentlyNonNull String str) {
		this.name = str;
	}

	@Override // java.util.concurrent.ThreadFactory
	@RecentlyNonNull
	public final Thread newThread(@RecentlyNonNull Runnable runnable) {
		DelayedTask delayedTask = new DelayedTask(runnable);
		Thread newThread = defaultFactory.newThread(delayedTask);
		// Every thread from one factory gets the same name, with no counter appended.
		newThread.setName(name);
		return newThread;
	}
}
