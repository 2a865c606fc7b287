/*
 * Gson-mapped, JSONResponse-based wrapper for the TransactionBalanceAccount array. With a getter
 * but no setter, the list is filled only by deserialization and is null when the key is absent.
 */
package com.dalvodex.mdjs.core.model.game;

import com.google.gson.annotations.SerializedName;
import com.dalvodex.mdjs.core.io.response.JSONResponse;

import java.util.ArrayList;

public class PlayerPaymentAccounts extends JSONResponse {
    @SerializedName("TransactionBalanceAccount")
    private ArrayList<TransactionBalanceAccount> transactionBalanceAccount;

    public ArrayList<TransactionBalanceAccount> getTransactionBalanceAccount() {
        return transactionBalanceAccount;
    }
}
