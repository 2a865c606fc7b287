/*
 * Translates the integer game codes defined in Statics into a GameType value and into a display
 * name from string resources. The two switch statements cover the same eight codes and must be
 * kept in step when a game is added. A code neither switch lists falls back to GameType.GAME and
 * to the empty string resource.
 */
package com.dalvodex.mdjs.util.helpers;

import android.content.Context;

import com.dalvodex.mdjs.core.util.Statics;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.enumeration.GameType;

public final class GameCodeUtils
{
    public static GameType getGameTypeByGameCode(int gameCode)
    {
        // GAME is the value returned for any code that matches no case.
        GameType result = GameType.GAME;
        switch (gameCode)
        {
            case Statics.LOTO:
                result = GameType.LOTO;
                break;
            case Statics.RACHA:
                result = GameType.RACHA;
                break;
            case Statics.CHRONO:
                result = GameType.CHRONO;
                break;
            case Statics.LOTO_CHILE:
                result = GameType.LOTO_CHILE;
                break;
            case Statics.LOTO_3:
                result = GameType.LOTO_3;
                break;
            case Statics.KENO:
                result = GameType.KENO;
                break;
            case Statics.BOLETO:
                result = GameType.BOLETO;
                break;
            case Statics.QUATRO:
                result = GameType.QUATRO;
                break;
        }
        return result;
    }

    public static String getGameNameByGameCode(Context context, int gameCode)
    {
        // Unmatched codes return the R.string.empty resource rather than null.
        String result = context.getString(R.string.empty);
        switch (gameCode)
        {
            case Statics.LOTO:
                result = context.getString(R.string.loto);
                break;
            case Statics.RACHA:
                result = context.getString(R.string.racha);
                break;
            case Statics.CHRONO:
                result = context.getString(R.string.chrono);
                break;
            // LOTO_CHILE shares the loto display name with LOTO, so both games show the same label
            // although their GameType values differ.
            case Statics.LOTO_CHILE:
                result = context.getString(R.string.loto);
                break;
            case Statics.LOTO_3:
                result = context.getString(R.string.loto3);
                break;
            case Statics.KENO:
                result = context.getString(R.string.keno);
                break;
            case Statics.BOLETO:
                result = context.getString(R.string.polla_boleto);
                break;
            case Statics.QUATRO:
                result = context.getString(R.string.quatro);
                break;
        }
        return result;
    }
}
