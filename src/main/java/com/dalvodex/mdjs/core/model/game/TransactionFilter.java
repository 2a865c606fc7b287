/*
 * Groups the optional criteria for filtering wallet transactions: a date range and a list of
 * transaction types. All three fields start null. The setters store whatever they are given, a
 * null or inverted range included.
 */
package com.dalvodex.mdjs.core.model.game;

import java.util.ArrayList;
import java.util.Date;

/**
 * Criteria for filtering wallet transactions.
 */
public class TransactionFilter {

    private Date fromDate;
    private Date toDate;
    private ArrayList<TransactionTypeFilter> transactionTypes;

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    public ArrayList<TransactionTypeFilter> getTransactionTypes() {
        return transactionTypes;
    }

    public void setTransactionTypes(ArrayList<TransactionTypeFilter> transactionTypes) {
        this.transactionTypes = transactionTypes;
    }
}
