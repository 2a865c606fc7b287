package com.dalvodex.mdjs.core.enumeration;

//=====================================================================================================================
/**
 *<p>Class that provides the different favorite types.</p>
 *
 */
public enum FavoritesType {
    /**
     * A favorite is a column, a coupon or a number.
     */
    COLUMN,
    COUPON,
    NUMBER
}
