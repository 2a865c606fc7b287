/*
 * Two constants, TopTitle and BottomTitle, with ordinals in declaration order.
 */
package com.dalvodex.mdjs.core.model.configuration.guiFormat.enums;

public enum LayerPosition {

	TopTitle, BottomTitle;
	
}
