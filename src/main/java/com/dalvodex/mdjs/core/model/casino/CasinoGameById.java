/*
 * Gson model holding a list of game id strings under "gameIds" and a list of CasinoGame objects
 * under "games". Nothing here links the two lists by index or checks that their sizes match.
 */
package com.dalvodex.mdjs.core.model.casino;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CasinoGameById {

    @SerializedName("gameIds")
    private ArrayList<String> mGameIds;

    @SerializedName("games")
    private ArrayList<CasinoGame> mCasinoGames;

    public ArrayList<String> getGameIds() {
        return mGameIds;
    }

    public void setGameIds(ArrayList<String> aGameIds) {
        mGameIds = aGameIds;
    }

    public ArrayList<CasinoGame> getGames() {
        return mCasinoGames;
    }

    public void setGames(ArrayList<CasinoGame> aCasinoGames) {
        mCasinoGames = aCasinoGames;
    }
}
