/*
 * Holds the allowed values for the game-type system rule.
 */
package com.dalvodex.mdjs.core.model.setup;

public class GameTypeSystemRules {
	public Integer[] eligibleValues;
}
