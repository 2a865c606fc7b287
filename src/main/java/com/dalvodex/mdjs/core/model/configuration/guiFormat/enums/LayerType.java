/*
 * Three constants, NextDrawDate, Text and Jackpot, with ordinals in that order.
 */
package com.dalvodex.mdjs.core.model.configuration.guiFormat.enums;

public enum LayerType {
	NextDrawDate, Text, Jackpot
	
}
