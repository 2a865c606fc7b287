/*
 * Adds a jackpot flag and a jackpot held as text to Draw.
 */
package com.dalvodex.mdjs.core.model.game;

public class NextDraw extends Draw {

	public boolean isJackpot;
	public String jackpot;

}
