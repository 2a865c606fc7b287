/*
 * Bundles the per-game rule objects; any of them stays null unless the source data sets it.
 */
package com.dalvodex.mdjs.core.model.setup;

public class Rules {
	public GameRules gameRules;
	public GameTypeRules gameTypeRules;
	public SequentialNumbersRules sequentialNumbersRules;
	public ConsecutiveDrawsRules consecutiveDrawsRules;
	public FutureDrawsRules futureDrawsRules;
	public SecondaryGameRules secondaryGameRules;
	public MultiplierRules multiplierRules;
	public GameTypeSystemRules gameTypeSystemRules;
}
