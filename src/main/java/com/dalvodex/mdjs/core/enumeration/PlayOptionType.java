package com.dalvodex.mdjs.core.enumeration;

//=====================================================================================================================
/**
 *<p>Class containing enumeration types for all Play options availables</p>
 *
 */
public enum PlayOptionType {
    /**
     * Five play options.
     */
    COUPON, FAVORITES, QUICKPICK, WEATHER, STATISTICS
}
