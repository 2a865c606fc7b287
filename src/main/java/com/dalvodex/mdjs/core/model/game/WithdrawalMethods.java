/*
 * Adds one private payment method string, read by Gson from the key
 * TransactionWithdrawPaymentMethod, to the JSON response base.
 */
package com.dalvodex.mdjs.core.model.game;

import com.google.gson.annotations.SerializedName;
import com.dalvodex.mdjs.core.io.response.JSONResponse;

public class WithdrawalMethods extends JSONResponse {

    @SerializedName("TransactionWithdrawPaymentMethod")
    private String transactionWithdrawPaymentMethod;


    public WithdrawalMethods() {

    }
}
