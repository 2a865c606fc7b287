/*
 * Gson reply model that, besides whatever JSONResponse carries, holds a numeric date and a
 * WithdrawResponseData object read from the JSON key "response".
 */
package com.dalvodex.mdjs.core.io.response;

import com.google.gson.annotations.SerializedName;
import com.dalvodex.mdjs.core.model.game.WithdrawResponseData;

public class WithdrawAmountResponse extends JSONResponse {


    /**
     * Bound by its field name because it has no SerializedName, so renaming this field changes the
     * JSON key it reads.
     */
    private long date;

    @SerializedName(value = "response")
    private WithdrawResponseData withdrawResponseData;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public WithdrawResponseData getWithdrawResponseData() {
        return withdrawResponseData;
    }

    public void setWithdrawResponseData(WithdrawResponseData withdrawResponseData) {
        this.withdrawResponseData = withdrawResponseData;
    }
}
