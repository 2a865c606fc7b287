/*
 * Wraps a JSON reply whose response key holds a list of favorite games, together with a date
 * string that getDate parses.
 */
package com.dalvodex.mdjs.core.model.casino.response;

import com.google.gson.annotations.SerializedName;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.casino.CasinoFavoriteGame;

import java.util.ArrayList;

public class CasinoFavoriteGamesResponse extends JSONResponse {

    @SerializedName("date")
    private String mDate;

    @SerializedName("response")
    private ArrayList<CasinoFavoriteGame> mCasinoFavoriteGames;

    /**
     * Returns the list held here, not a copy, or null when the reply had no response key.
     */
    public ArrayList<CasinoFavoriteGame> getCasinoFavoriteGames() {
        return mCasinoFavoriteGames;
    }

    public void setCasinoFavoriteGames(ArrayList<CasinoFavoriteGame> favoriteGames) {
        this.mCasinoFavoriteGames = favoriteGames;
    }

    /**
     * Parse-or-0 rule: a date with more digits than Long allows overflows the parse and also
     * yields 0.
     */
    public Long getDate() {
        try {
            return Long.parseLong(this.mDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    public void setDate(String date) {
        this.mDate = date;
    }

}
