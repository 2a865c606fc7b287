package com.dalvodex.mdjs.core.enumeration;

//=====================================================================================================================
/**
 *<p>Class containing enumeration types for layer type</p>
 *
 */
public enum LayerType {
    /**
     * Three layer kinds.
     */
    NEXT_DRAW, PAST_RESULTS, TEXT
}
