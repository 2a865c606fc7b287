/*
 * A manual-play option type with a flag marking it as the default choice.
 */
package com.dalvodex.mdjs.core.model.setup;

import com.dalvodex.mdjs.core.enumeration.PlayManualOptionType;

public class PlayManualOption {
	public PlayManualOptionType optionType;
	public boolean isDefault;
}
