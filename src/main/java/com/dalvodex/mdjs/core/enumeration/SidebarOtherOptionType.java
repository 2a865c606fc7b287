package com.dalvodex.mdjs.core.enumeration;

//=====================================================================================================================
/**
 *<p>Class containing enumeration types for all Sidebar Other options availables</p>
 *
 */
public enum SidebarOtherOptionType {
    /**
     * Four options for the other section of the sidebar.
     */
    INFO, STATISTICS, FAVORITES, KINO_BONUS
}
