package com.dalvodex.mdjs.core.model.game;

/**
 * One wallet transaction; amount is in cents, activity 1 is a debit.
 */
public class WalletTransactionItem {

    private int displayType;
    private long date;
    /**
     * 1250 is 12.50; an int holds up to 2147483647 cents (21,474,836.47).
     */
    private int amount;
    private int activity;

    public int getDisplayType() {
        return displayType;
    }

    public long getDate() {
        return date;
    }

    public int getAmount() {
        return amount;
    }

    public int getActivity() {
        return activity;
    }
}
