package com.dalvodex.mdjs.core.enumeration;

//=====================================================================================================================
/**
 *<p>Class containing possible options for type of play without options.</p>
 *
 */
public enum PlayNoOptionsSourceType {
    /**
     * Two sources for play without options.
     */
    GROUP_PLAY, WISHLIST
}
