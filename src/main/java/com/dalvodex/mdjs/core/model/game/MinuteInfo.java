/*
 * Adds a public minutes count to WinnerInfo, with a fixed serialVersionUID.
 */
package com.dalvodex.mdjs.core.model.game;

public class MinuteInfo extends WinnerInfo {
	private static final long serialVersionUID = -1215482492558759662L;

	public int minutes;
}
