/*
 * Wraps a single play option type.
 */
package com.dalvodex.mdjs.core.model.setup;

import com.dalvodex.mdjs.core.enumeration.PlayOptionType;

public class PlayOption {
	public PlayOptionType optionType;
}
