package com.dalvodex.mdjs.util.helpers;

/**
 * Represents a collected accelerometer sample.
 */
final class ShakeSample {

	/**
	 * Sample timestamp.
	 */
	long timestamp;
	/**
	 * Sample state.
	 */
	boolean positive;
	/**
	 * Reference to the next sample in the list.
	 */
	ShakeSample next;
}
