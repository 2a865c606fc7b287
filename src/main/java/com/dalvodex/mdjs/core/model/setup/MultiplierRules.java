/*
 * Holds the allowed multiplier values.
 */
package com.dalvodex.mdjs.core.model.setup;

public class MultiplierRules {
	public Integer[] eligibleValues;
}
