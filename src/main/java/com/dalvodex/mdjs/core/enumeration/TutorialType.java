/*
 * Eight tutorial kinds with no fields or methods, so each is identified only by its name and
 * ordinal.
 */
package com.dalvodex.mdjs.core.enumeration;

//=====================================================================================================================
/**
 *<p>Class containing enumeration types for tutorial</p>
 *
 */
public enum TutorialType {
    OPERATOR_LOBBY, GAME_LOBBY, PLAY_GAME_OPTIONS, WEATHER, INFO, SET_LIMIT, SELF_EXCLUSION, BANK_TRANSFER
}
