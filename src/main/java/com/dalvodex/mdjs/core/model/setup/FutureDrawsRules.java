/*
 * Holds the allowed values for the future-draws rule.
 */
package com.dalvodex.mdjs.core.model.setup;

public class FutureDrawsRules {
	public Integer[] eligibleValues;
}
