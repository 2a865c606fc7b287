/*
 * Holds the allowed values for the consecutive-draws rule.
 */
package com.dalvodex.mdjs.core.model.setup;

public class ConsecutiveDrawsRules {
	public Integer[] eligibleValues;

}
