/*
 * Has a single constant, so any non-null PresentationStyle is FlipBoard.
 */
package com.dalvodex.mdjs.core.model.configuration.guiFormat.enums;

public enum PresentationStyle {

	FlipBoard 
}
