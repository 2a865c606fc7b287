/*
 * A cost plus the allowed values for the secondary game option.
 */
package com.dalvodex.mdjs.core.model.setup;

public class SecondaryGameRules {
	public double cost;

	public Integer[] eligibleValues;

}
