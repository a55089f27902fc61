/*
 * Provides the tools every test class shares. idle runs the paused main looper, and waitFor polls
 * a condition between idles. settle builds on waitFor by watching the AsyncTask pool, and each
 * class calls it after every test.
 */
package com.valrerel.app;

import android.os.AsyncTask;
import android.os.Looper;

import com.valrerel.portal.PortalServer;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Helpers for tests: the stand-in portal server, and waiting on background work under a paused main looper. */
public class TestSupport {
	public static void startServer() {
		PortalServer.start();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Idles the main looper and sleeps 10 ms until cond holds; fails after 10 s. */
	public static void waitFor(BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Idling comes before the check so posted results are applied first. The deadline is
			// tested only after a failed check, so a condition met on the last poll still passes.
			idle();
			if (cond.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("condition not met within 10 s");
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * Runs the main looper until no AsyncTask has run or finished over two 10 ms polls, so no
	 * result of this test's background work (nor a task that a result starts) reaches the next
	 * test, whose application does not exist yet when Robolectric first runs the looper.
	 */
	public static void settle() {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		// Starting at -1 means the first poll is never quiet. With 5 completed tasks and none
		// active, poll one stores 5, poll two counts one quiet poll, and poll three returns.
		long[] completed = { -1 };
		int[] quietPolls = { 0 };
		waitFor(() -> {
			boolean quiet = pool.getActiveCount() == 0 && pool.getCompletedTaskCount() == completed[0];
			completed[0] = pool.getCompletedTaskCount();
			quietPolls[0] = quiet ? quietPolls[0] + 1 : 0;
			return quietPolls[0] == 2;
		});
	}
}
