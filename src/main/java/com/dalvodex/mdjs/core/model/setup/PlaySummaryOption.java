/*
 * Wraps a single play summary option type.
 */
package com.dalvodex.mdjs.core.model.setup;

import com.dalvodex.mdjs.core.enumeration.PlaySummaryOptionType;

public class PlaySummaryOption {
	public PlaySummaryOptionType optionType;
}
