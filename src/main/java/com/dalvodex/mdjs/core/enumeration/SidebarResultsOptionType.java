package com.dalvodex.mdjs.core.enumeration;

//=====================================================================================================================
/**
 *<p>Class containing enumeration types for all Sidebar Results options available</p>
 *
 */
public enum SidebarResultsOptionType {
    /**
     * Three options for the results section of the sidebar.
     */
    DETAILS, SHARE, ALL
}
