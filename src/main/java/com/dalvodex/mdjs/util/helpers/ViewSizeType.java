/*
 * Picks which BallViewStyler size table applies to a view.
 */
package com.dalvodex.mdjs.util.helpers;

public enum ViewSizeType {
	
	
	TITLE,
	BALL,
	OPTION,
	BADGE
}
