package com.dalvodex.mdjs.core.enumeration;

//=====================================================================================================================
/**
 *<p>Class that provides the different origin types of a column.</p>
 *
 */
public enum ColumnOriginType {
    /**
     * Columns are tagged with one of these eight origins.
     */
    MANUAL_PICK, RANDOM_PICK, QUICK_PICK, FAVORITES, COLLABORATIVE_PLAY, COUPON_WIZARD, WEATHER, STATISTICS
}
