/*
 * Pairs a payment account with a DepositTransaction, which Gson reads from the JSON keys
 * PaymentAccount and Transaction. The accessors keep the m prefix in their names.
 */
package com.dalvodex.mdjs.core.model.game;

import com.google.gson.annotations.SerializedName;

/**
 * This class implements the transaction Details.
 */
public class TransactionDetails
{
    /**
     * Both fields stay null when their key is absent, so callers should check them before use.
     */
    @SerializedName("PaymentAccount")
    private TransactionBalanceAccount mPaymentAccount;

    @SerializedName("Transaction")
    private DepositTransaction mTransaction;

    public TransactionBalanceAccount getmPaymentAccount() {
        return mPaymentAccount;
    }

    public void setmPaymentAccount(TransactionBalanceAccount mPaymentAccount) {
        this.mPaymentAccount = mPaymentAccount;
    }

    public DepositTransaction getmTransaction() {
        return mTransaction;
    }

    public void setmTransaction(DepositTransaction mTransaction) {
        this.mTransaction = mTransaction;
    }
}
