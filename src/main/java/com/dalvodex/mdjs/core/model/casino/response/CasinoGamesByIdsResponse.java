/*
 * Wraps a JSON reply holding a single CasinoGameById object, not a list, under the response key,
 * along with a date string.
 */
package com.dalvodex.mdjs.core.model.casino.response;

import com.google.gson.annotations.SerializedName;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.casino.CasinoGameById;

public class CasinoGamesByIdsResponse extends JSONResponse {

    @SerializedName("date")
    private String mDate;

    @SerializedName("response")
    private CasinoGameById mCasinoGameById;

    public CasinoGameById getCasinoGameById() {
        return mCasinoGameById;
    }

    public void setCasinoGameById(CasinoGameById response) {
        this.mCasinoGameById = response;
    }

    /**
     * Parses the stored date text. Surrounding whitespace such as " 5" makes parsing fail and
     * gives 0.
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
