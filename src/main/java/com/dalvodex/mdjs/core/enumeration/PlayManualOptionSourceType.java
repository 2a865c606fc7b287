package com.dalvodex.mdjs.core.enumeration;

//=====================================================================================================================
/**
 *<p>Class that contains possible options for play manual options.</p>
 *
 */
public enum PlayManualOptionSourceType {
    /**
     * Manual play options come from play or from favorites.
     */
    PLAY, FAVORITES
}
