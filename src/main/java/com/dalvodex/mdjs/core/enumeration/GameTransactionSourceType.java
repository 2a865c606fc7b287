package com.dalvodex.mdjs.core.enumeration;

//=====================================================================================================================
/**
 *<p>Class containing enumeration types for transaction source calls.</p>
 *
 */
public enum GameTransactionSourceType {
    /**
     * DEFAULT is the only value.
     */
    DEFAULT
}
