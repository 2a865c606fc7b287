/*
 * Color strings for number balls: background and text, plain and selected, for default and special
 * numbers, plus a column color.
 */
package com.dalvodex.mdjs.core.model.setup;

public class NumberColors {
	public String backgroundDefault;
	public String backgroundDefaultSelected;
	public String columnDefault;
	public String textDefault;
	public String textDefaultSelected;

	public String backgroundSpecial;
	public String backgroundSpecialSelected;
	public String textSpecial;
	public String textSpecialSelected;

}
