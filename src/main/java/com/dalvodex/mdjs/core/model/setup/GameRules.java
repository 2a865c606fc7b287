/*
 * Numeric limits for a game: how many simple and special numbers are picked and their ranges, the
 * column cap per coupon, the cost per column and a flag.
 */
package com.dalvodex.mdjs.core.model.setup;

public class GameRules {
	public int picksSimple;
	public int minimumSimpleNumber;
	public int maximumSimpleNumber;

	public int picksSpecial;
	public int minimumSpecialNumber;
	public int maximumSpecialNumber;

	public int maximumColumnsPerCoupon;

	public double costPerColumn;

	public boolean superKino;

}
