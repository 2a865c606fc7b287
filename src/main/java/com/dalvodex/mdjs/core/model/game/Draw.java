package com.dalvodex.mdjs.core.model.game;

/**
 * The draw number and the draw date are public fields with no validation.
 */
public class Draw {

	/**
	 * Key used to pass a draw number between components. Changing it breaks any reader that uses
	 * the old key.
	 */
	public static final String DRAW_NUMBER_EXTRA = "draw_number";
	/**
	 * The draw number
	 */
	public int drawNumber;
	
	/**
	 * The draw date as a timestamp
	 */
	public long date;
}
