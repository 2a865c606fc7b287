/*
 * Gson reply model that keeps a numeric date and parses the JSON array under the key "response"
 * into a list of WithdrawOption entries.
 */
package com.dalvodex.mdjs.core.io.response;

import com.google.gson.annotations.SerializedName;
import com.dalvodex.mdjs.core.model.game.WithdrawOption;

import java.util.ArrayList;

public class WithdrawOptionsResponse extends JSONResponse {

    private long date;

    /**
     * Stays null, not an empty list, when the "response" key is missing from the JSON.
     */
    @SerializedName(value = "response")
    private ArrayList<WithdrawOption> withdrawOptions;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public ArrayList<WithdrawOption> getWithdrawOptions() {
        return withdrawOptions;
    }

    public void setWithdrawOptions(ArrayList<WithdrawOption> withdrawOptions) {
        this.withdrawOptions = withdrawOptions;
    }

}
