/*
 * Pairs a list of game id strings with a list of game objects, filled from the JSON keys gameIds
 * and games. Nothing here ties the two lists together or checks that their sizes match.
 */
package com.dalvodex.mdjs.core.model.casino;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CasinoGamesInfo {

    @SerializedName("gameIds")
    private ArrayList<String> mGameIds;

    @SerializedName("games")
    private ArrayList<CasinoGame> mCasinoGames;

    public ArrayList<String> getmGameIds() {
        return mGameIds;
    }

    public void setmGameIds(ArrayList<String> gameIds) {
        this.mGameIds = gameIds;
    }

    public ArrayList<CasinoGame> getmCasinoGames() {
        return mCasinoGames;
    }

    public void setmCasinoGames(ArrayList<CasinoGame> casinoGames) {
        this.mCasinoGames = casinoGames;
    }

}
