/*
 * Holds the same list type as TransactionAttribute, under a field named after its element type and
 * with no annotation. TransactionBalanceAccount reads an instance of it from the Attributes key.
 */
package com.dalvodex.mdjs.core.model.game;

import java.util.ArrayList;

public class TransactionAttributes
{
    /**
     * Starts null until set or filled.
     */
    private ArrayList<TransactionBalanceAccountAttributeData> TransactionBalanceAccountAttributeData;

    public ArrayList<TransactionBalanceAccountAttributeData> getTransactionBalanceAccountAttributeData() {
        return TransactionBalanceAccountAttributeData;
    }

    public void setTransactionBalanceAccountAttributeData(ArrayList<TransactionBalanceAccountAttributeData> transactionBalanceAccountAttributeData) {
        TransactionBalanceAccountAttributeData = transactionBalanceAccountAttributeData;
    }
}
