package com.dalvodex.mdjs.core.enumeration;

//=====================================================================================================================
/**
 *<p>Class containing enumeration types for Game Families</p>
 *
 */
public enum GameFamily {
    /**
     * Three game families.
     */
    ONE, TWO, THREE
}
