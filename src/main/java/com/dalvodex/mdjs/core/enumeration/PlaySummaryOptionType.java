package com.dalvodex.mdjs.core.enumeration;

//=====================================================================================================================
/**
 *<p>Class containing enumeration types for all PlaySummary options availables</p>
 *
 */
public enum PlaySummaryOptionType {
    /**
     * Three summary options.
     */
    CONSECUTIVE_DRAWS, FUTURE_DRAWS, SECONDARY_GAME
}
