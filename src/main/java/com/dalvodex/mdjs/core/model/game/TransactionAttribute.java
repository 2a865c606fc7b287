/*
 * Wraps a list of TransactionBalanceAccountAttributeData. Gson reads it from the singular JSON key
 * TransactionBalanceAccountAttribute, although the field name is plural.
 */
package com.dalvodex.mdjs.core.model.game;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TransactionAttribute
{
    /**
     * There is no initializer, so the list stays null when the key is absent or until the setter
     * runs, and callers must check before iterating.
     */
    @SerializedName("TransactionBalanceAccountAttribute")
    private ArrayList<TransactionBalanceAccountAttributeData> transactionBalanceAccountAttributes;

    public ArrayList<TransactionBalanceAccountAttributeData> getTransactionBalanceAccountAttributes() {
        return transactionBalanceAccountAttributes;
    }

    public void setTransactionBalanceAccountAttributes(ArrayList<TransactionBalanceAccountAttributeData> transactionBalanceAccountAttributes) {
        this.transactionBalanceAccountAttributes = transactionBalanceAccountAttributes;
    }
}
