/*
 * Wraps a JSON reply whose response key holds a list of favorites entries, plus a date kept as
 * text. getDate parses that date to Long and returns 0 on failure. isCasinoGameFavorite searches
 * the list for a game id.
 */
package com.dalvodex.mdjs.core.model.casino.response;

import com.google.gson.annotations.SerializedName;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.casino.CasinoAddRemoveFavorites;

import java.util.ArrayList;

public class CasinoAddRemoveFavoritesResponse extends JSONResponse {

    @SerializedName("date")
    private String mDate;

    @SerializedName("response")
    private ArrayList<CasinoAddRemoveFavorites> mResponse;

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

    public ArrayList<CasinoAddRemoveFavorites> getResponse() {
        return mResponse;
    }

    public void setResponse(ArrayList<CasinoAddRemoveFavorites> response) {
        this.mResponse = response;
    }

    /**
     * Scans the list in order and returns true at the first entry whose game id matches, ignoring
     * case, so "ab12" matches "AB12". A null list, an empty list or a null gameId gives false.
     */
    public boolean isCasinoGameFavorite(String gameId) {
        if (mResponse != null) {
            for (CasinoAddRemoveFavorites favorite : mResponse) {
                if (favorite.getGameID().equalsIgnoreCase(gameId)) {
                    return true;
                }
            }
        }
        return false;
    }
}
