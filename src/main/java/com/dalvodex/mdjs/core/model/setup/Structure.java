/*
 * How many numbers go in each row for the play area, results, coupon and the two game-type
 * selectors.
 */
package com.dalvodex.mdjs.core.model.setup;

public class Structure {
	public int numbersPerRowForArea;

	public int numbersPerRowForResults;

	public int numbersPerRowForCoupon;

	public int gameTypeNumbersPerRow;

	public int gameTypeSystemNumbersPerRow;

}
