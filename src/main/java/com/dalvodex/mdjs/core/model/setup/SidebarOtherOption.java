/*
 * Wraps a single sidebar option type for the other-options list.
 */
package com.dalvodex.mdjs.core.model.setup;

import com.dalvodex.mdjs.core.enumeration.SidebarOtherOptionType;

public class SidebarOtherOption {
	public SidebarOtherOptionType optionType;
}
