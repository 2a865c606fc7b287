package com.dalvodex.mdjs.util.helpers;

/**
 * Allows to receive shake callbacks.
 */
public interface ShakeListener {

	/**
	 * Called to report shake.
	 */
	void hearShake();
}
