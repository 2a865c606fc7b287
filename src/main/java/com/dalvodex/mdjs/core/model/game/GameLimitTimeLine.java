/*
 * Declares an empty class with no fields or methods.
 */
package com.dalvodex.mdjs.core.model.game;

public class GameLimitTimeLine {
	
}
