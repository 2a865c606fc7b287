/*
 * Wraps a JSON reply holding one CasinoDemoPlay object under the response key, together with a
 * date string.
 */
package com.dalvodex.mdjs.core.model.casino.response;

import com.google.gson.annotations.SerializedName;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.casino.CasinoDemoPlay;

public class CasinoDemoPlayResponse extends JSONResponse {

    @SerializedName("date")
    private String mDate;

    @SerializedName("response")
    private CasinoDemoPlay mCasinoDemoPlay;

    public CasinoDemoPlay getCasinoDemoPlay() {
        return mCasinoDemoPlay;
    }

    public void setCasinoDemoPlay(CasinoDemoPlay response) {
        this.mCasinoDemoPlay = response;
    }

    /**
     * Returns 0 instead of throwing when the date text is null or not a whole number. Callers need
     * no try block, but must treat 0 as no usable date.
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
