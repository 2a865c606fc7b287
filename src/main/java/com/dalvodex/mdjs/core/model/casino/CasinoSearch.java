/*
 * Holds a search term and the list of games returned for it, both mapped from the JSON keys term
 * and games.
 */
package com.dalvodex.mdjs.core.model.casino;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CasinoSearch {

    @SerializedName("games")
    private ArrayList<CasinoGame> mCasinoGames;

    @SerializedName("term")
    private String mTerm;

    /**
     * Returns the stored list, not a copy; it is null if the games key was absent.
     */
    public ArrayList<CasinoGame> getGames() {
        return mCasinoGames;
    }

    public void setGames(ArrayList<CasinoGame> games) {
        this.mCasinoGames = games;
    }

    public String getTerm() {
        return mTerm;
    }

    public void setTerm(String term) {
        this.mTerm = term;
    }

}
