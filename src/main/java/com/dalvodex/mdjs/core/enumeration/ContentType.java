package com.dalvodex.mdjs.core.enumeration;

//=====================================================================================================================
/**
 *<p>Class that contains possible options for content loading.</p>
 *
 */
public enum ContentType {
    /**
     * Five options for content loading.
     */
    PROMO, GAME, INTERNAL, EXTERNAL, INTERNAL_GENERAL
}
