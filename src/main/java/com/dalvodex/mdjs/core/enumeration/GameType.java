package com.dalvodex.mdjs.core.enumeration;

//=====================================================================================================================
/**
 *<p>Class containing the enumeration of all Game Types</p>
 *
 */
public enum GameType {
    /**
     * Ten game types. GAME is a separate value alongside the named games.
     */
    LOTO, LOTO_3, LOTO_CHILE, RACHA, BOLETO, GAME, KENO, QUATRO, JOKER, CHRONO
}
