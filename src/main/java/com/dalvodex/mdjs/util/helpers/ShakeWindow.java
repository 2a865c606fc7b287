package com.dalvodex.mdjs.util.helpers;

/**
 * Tracks accelerometer events in a sliding time window of {@link #DURATION_MS} milliseconds.
 */
final class ShakeWindow {

	/**
	 * The wanted duration of the window in milliseconds.
	 */
	private static final int          DURATION_MS = 500;
	/**
	 * Pool of recycled samples to avoid allocations.
	 */
	private final        SamplePool   pool        = new SamplePool();
	/**
	 * The oldest sample in the list.
	 */
	private              ShakeSample  oldest;
	/**
	 * The newest sample in the list.
	 */
	private              ShakeSample  newest;
	/**
	 * The number of samples in the list.
	 */
	private              int          count;
	/**
	 * The number of positive samples in the list.
	 */
	private              int          positiveCount;

	/**
	 * Adds a sample to the list.
	 *
	 * @param timestamp the sample time in nanoseconds.
	 * @param positive  whether or not the sample was positive.
	 */
	final void addSample(long timestamp, boolean positive) {
		// purge samples that precede the window
		ShakeSample sample;
		// Window start in nanoseconds: a 500 ms window is 500,000,000 ns before the newest
		// timestamp.
		long minNs = timestamp - (DURATION_MS * 1000000L);
		// At least 4 samples are always kept, so a slow sensor still has enough data to judge.
		// Subtracting before comparing with zero stays correct even if timestamps wrap around.
		while (count >= 4 && oldest != null && minNs - oldest.timestamp > 0) {
			sample = oldest;
			if (sample.positive) {
				positiveCount--;
			}
			count--;

			oldest = sample.next;
			// Dropping the last sample must also clear newest, or the next add would link onto a
			// recycled node.
			if (oldest == null) {
				newest = null;
			}
			pool.recycle(sample);
		}

		// add the sample
		sample = pool.obtain();
		sample.timestamp = timestamp;
		sample.positive = positive;
		// Clears any link left over from the pool, since this sample becomes the tail.
		sample.next = null;
		if (newest != null) {
			newest.next = sample;
		}
		newest = sample;
		if (oldest == null) {
			oldest = sample;
		}
		count++;
		if (positive) {
			positiveCount++;
		}
	}

	/**
	 * Clears the list.
	 */
	final void clear() {
		// Every node goes back to the pool so later windows reuse them instead of allocating.
		while (oldest != null) {
			ShakeSample sample = oldest;
			oldest = sample.next;
			pool.recycle(sample);
		}
		newest = null;
		count = 0;
		positiveCount = 0;
	}

	/**
	 * Tests if samples indicate a shake.
	 *
	 * @return true if the window indicates a shake.
	 */
	final boolean isShaking() {
		// A shake needs the samples to span at least half the window (250 ms) and at least about
		// three quarters of them to be forceful; for example, with count 8 the threshold is 4 + 2
		// = 6 positive samples.
		return newest != null
		       && oldest != null
		       && newest.timestamp - oldest.timestamp >= DURATION_MS * 1000000L / 2
		       && positiveCount >= (count >> 1) + (count >> 2);
	}
}
