package com.dalvodex.mdjs.util.helpers;

import android.content.Context;

import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.enumeration.GameType;

/**
 * Maps numeric game codes to a game type and a display name; the two switches must list the same
 * codes.
 */
public final class GameCodeUtils
{
    public static GameType getGameTypeByGameCode(int gameCode)
    {
        // Unknown codes fall back to the generic GAME type rather than failing.
        GameType result = GameType.GAME;
        switch (gameCode)
        {
            case 5195:
                result = GameType.LOTO;
                break;
            case 5272:
                result = GameType.RACHA;
                break;
            case 5196:
                result = GameType.CHRONO;
                break;
            case 5271:
                result = GameType.LOTO_CHILE;
                break;
            case 2181:
                result = GameType.LOTO_3;
                break;
            case 1116:
                result = GameType.KENO;
                break;
            case 11108:
                result = GameType.BOLETO;
                break;
            case 2147:
                result = GameType.QUATRO;
                break;
        }
        return result;
    }

    public static String getGameNameByGameCode(Context context, int gameCode)
    {
        // Unknown codes give the empty string resource; codes 5195 and 5271 both show the loto
        // name.
        String result = context.getString(R.string.empty);
        switch (gameCode)
        {
            case 5195:
                result = context.getString(R.string.loto);
                break;
            case 5272:
                result = context.getString(R.string.racha);
                break;
            case 5196:
                result = context.getString(R.string.chrono);
                break;
            case 5271:
                result = context.getString(R.string.loto);
                break;
            case 2181:
                result = context.getString(R.string.loto3);
                break;
            case 1116:
                result = context.getString(R.string.keno);
                break;
            case 11108:
                result = context.getString(R.string.polla_boleto);
                break;
            case 2147:
                result = context.getString(R.string.quatro);
                break;
        }
        return result;
    }
}
