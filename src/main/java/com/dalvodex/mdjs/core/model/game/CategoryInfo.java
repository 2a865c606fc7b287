/*
 * Adds two public int fields, ctg and sctg, to WinnerInfo.
 */
package com.dalvodex.mdjs.core.model.game;

public class CategoryInfo extends WinnerInfo {

	private static final long serialVersionUID = -3476477339152570209L;
	public int ctg;
	public int sctg;

}
