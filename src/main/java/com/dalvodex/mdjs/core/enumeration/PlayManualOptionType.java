package com.dalvodex.mdjs.core.enumeration;

//=====================================================================================================================
/**
 *<p>Class containing enumeration types for all manual Play options availables</p>
 *
 */
public enum PlayManualOptionType {

    /**
     * Manual entry uses either a keyboard or a coupon.
     */
    KEYBOARD, COUPON
}
