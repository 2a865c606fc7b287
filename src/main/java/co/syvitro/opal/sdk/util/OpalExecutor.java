/*
 * Runs submitted tasks one at a time, in submission order, on a single shared background thread.
 * init must be called before submit. Calling it again after shutdownNow builds a new executor.
 */
package co.syvitro.opal.sdk.util;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class OpalExecutor
{
	private static ExecutorService executor;
	
	public static void init()
	{
		// A terminated or shut-down executor is replaced, because it would reject any new tasks.
		if(executor == null || executor.isTerminated() || executor.isShutdown())
		{
			executor = Executors.newSingleThreadExecutor();
		}
	}
	
	
	public static <T> Future<T> submit(Callable<T> callable)
	{
		return executor.submit(callable);
	}
	
	public static Future<?> submit(Runnable runnable)
	{
		return executor.submit(runnable);
	}
	
	
	public static void shutdownNow()
	{
		if(!executor.isShutdown())
		{
			executor.shutdownNow();
		}
	}
}
