/*
 * Groups four color strings for a game's main, secondary, tertiary and sidebar areas.
 */
package com.dalvodex.mdjs.core.model.setup;

public class GameColors {
	public String main;
	public String secondary;
	public String tertiary;
	public String sidebar;
}
