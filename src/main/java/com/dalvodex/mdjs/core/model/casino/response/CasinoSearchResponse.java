/*
 * Wraps a JSON reply holding one CasinoSearch object, a term and its games, under the response
 * key, along with a date string.
 */
package com.dalvodex.mdjs.core.model.casino.response;

import com.google.gson.annotations.SerializedName;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.casino.CasinoSearch;

public class CasinoSearchResponse extends JSONResponse {

    @SerializedName("date")
    private String mDate;

    @SerializedName("response")
    private CasinoSearch mCasinoSearch;

    public CasinoSearch getCasinoSearch() {
        return mCasinoSearch;
    }

    public void setCasinoSearch(CasinoSearch response) {
        this.mCasinoSearch = response;
    }

    /**
     * Returns 0 for a missing or malformed date and prints the stack trace each time, so repeated
     * calls on a bad value print repeatedly.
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
