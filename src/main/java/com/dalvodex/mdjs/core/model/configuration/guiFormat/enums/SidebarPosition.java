/*
 * Two constants, Top and Bottom, with ordinals 0 and 1 in order.
 */
package com.dalvodex.mdjs.core.model.configuration.guiFormat.enums;

public enum SidebarPosition {

	Top, Bottom;

}
