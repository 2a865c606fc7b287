/*
 * Wraps a single sidebar option type for the results list.
 */
package com.dalvodex.mdjs.core.model.setup;

import com.dalvodex.mdjs.core.enumeration.SidebarResultsOptionType;

public class SidebarResultsOption {
	public SidebarResultsOptionType optionType;
}
