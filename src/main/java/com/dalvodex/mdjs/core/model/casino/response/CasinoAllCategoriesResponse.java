/*
 * Wraps a JSON reply that carries one CasinoAllCategories object under the response key, plus a
 * date as text. getDate parses that text to Long on each call. It returns 0 and prints the stack
 * trace when the text is missing or not a whole number.
 */
package com.dalvodex.mdjs.core.model.casino.response;

import com.google.gson.annotations.SerializedName;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.casino.CasinoAllCategories;

public class CasinoAllCategoriesResponse extends JSONResponse {

    @SerializedName("date")
    private String mDate;

    @SerializedName("response")
    private CasinoAllCategories mCasinoAllCategories;

    public CasinoAllCategories getCasinoAllCategories() {
        return mCasinoAllCategories;
    }

    public void setCasinoAllCategories(CasinoAllCategories response) {
        this.mCasinoAllCategories = response;
    }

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
