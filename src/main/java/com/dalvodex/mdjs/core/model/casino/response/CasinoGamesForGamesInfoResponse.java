/*
 * Wraps a JSON reply holding one CasinoGamesInfo object, with its game ids and games, under the
 * response key. It also carries a date string, read back through getDate.
 */
package com.dalvodex.mdjs.core.model.casino.response;

import com.google.gson.annotations.SerializedName;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.casino.CasinoGamesInfo;

public class CasinoGamesForGamesInfoResponse extends JSONResponse {

    @SerializedName("date")
    private String mDate;

    @SerializedName("response")
    private CasinoGamesInfo mCasinoGamesInfo;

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
     * The accessor names keep the field's m prefix, so callers use getmCasinoGamesInfo and
     * setmCasinoGamesInfo.
     */
    public CasinoGamesInfo getmCasinoGamesInfo() {
        return mCasinoGamesInfo;
    }

    public void setmCasinoGamesInfo(CasinoGamesInfo casinoGamesInfo) {
        this.mCasinoGamesInfo = casinoGamesInfo;
    }

}
