package com.dalvodex.mdjs.util.helpers;

/**
 * Holds a pool of available samples for reuse.
 */
final class SamplePool {

	/**
	 * The top of pool.
	 */
	private ShakeSample head;

	/**
	 * Obtains a sample from the pool.
	 *
	 * @return the sample.
	 */
	final ShakeSample obtain() {
		// Reuses a recycled sample when one is available and allocates only when the pool is
		// empty, so sensor callbacks stay allocation-free once warmed up.
		ShakeSample sample;
		if (head == null) {
			sample = new ShakeSample();
		} else {
			sample = head;
			// The caller gets a sample whose fields still hold old values and must overwrite them
			// all, including next.
			head = sample.next;
		}
		return sample;
	}

	/**
	 * Recycles a sample back to the pool.
	 *
	 * @param sample the sample to recycle.
	 */
	final void recycle(ShakeSample sample) {
		// Pushes onto a singly linked stack through the same next field, so a sample must be
		// unlinked from the window before it is recycled.
		sample.next = head;
		head = sample;
	}
}
