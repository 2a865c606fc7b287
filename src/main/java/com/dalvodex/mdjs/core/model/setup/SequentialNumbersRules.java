/*
 * Holds the allowed values for the sequential-numbers rule.
 */
package com.dalvodex.mdjs.core.model.setup;

public class SequentialNumbersRules {
	public Integer[] eligibleValues;
}
