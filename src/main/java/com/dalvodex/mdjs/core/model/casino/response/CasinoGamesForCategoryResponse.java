/*
 * Wraps a JSON reply whose response key holds a list of CasinoGamesForCategory entries, plus a
 * date string.
 */
package com.dalvodex.mdjs.core.model.casino.response;

import com.google.gson.annotations.SerializedName;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.casino.CasinoGamesForCategory;

import java.util.ArrayList;

public class CasinoGamesForCategoryResponse extends JSONResponse {

    @SerializedName("date")
    private String mDate;

    @SerializedName("response")
    private ArrayList<CasinoGamesForCategory> mCasinoGamesForCategory;

    /**
     * Parse-or-0 rule: "40" gives 40, while a missing or non-numeric date gives 0.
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

    /**
     * Returns the list itself, so callers that edit it change this reply. It is null when the
     * response key was missing.
     */
    public ArrayList<CasinoGamesForCategory> getGamesForCategory() {
        return mCasinoGamesForCategory;
    }

    public void setGamesForCategory(ArrayList<CasinoGamesForCategory> response) {
        this.mCasinoGamesForCategory = response;
    }

}
