/*
 * Holds allowed game-type values alongside an array of labels for them.
 */
package com.dalvodex.mdjs.core.model.setup;

public class GameTypeRules {

	public Integer[] eligibleValues;
	public String[] eligibleValuesLabels;

}
