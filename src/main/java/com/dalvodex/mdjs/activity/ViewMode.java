package com.dalvodex.mdjs.activity;

/**
 * 
 * Int constants used in place of an enum
 * 
 */
final class ViewMode {
	/**
	 * Values are 1-based. Index arrays with the value minus one.
	 */
	public static final int FIRST = 1;

	public static final int SECOND = 2;

	private static final int[] VALUES = {FIRST, SECOND};

	/**
	 * Returns a copy, so callers cannot alter the shared array.
	 */
	public static int[] values() {
		return VALUES.clone();
	}

}
