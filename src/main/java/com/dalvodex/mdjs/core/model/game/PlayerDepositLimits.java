/*
 * Wraps a list of TransactionLimitTimeLine entries in a field named like its type. The getter
 * returns the stored list itself, which is null until set.
 */
package com.dalvodex.mdjs.core.model.game;

import java.util.ArrayList;

public class PlayerDepositLimits
{
    private ArrayList<TransactionLimitTimeLine> TransactionLimitTimeLine;

    public ArrayList<TransactionLimitTimeLine> getTransactionLimitTimeLine() {
        return TransactionLimitTimeLine;
    }

    public void setTransactionLimitTimeLine(ArrayList<TransactionLimitTimeLine> TransactionLimitTimeLine) {
        this.TransactionLimitTimeLine = TransactionLimitTimeLine;
    }
}
