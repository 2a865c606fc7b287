/*
 * Wraps a page of transaction items; items has no initializer, so getItems returns null until
 * filled.
 */
package com.dalvodex.mdjs.core.model.game;

import java.util.ArrayList;

/**
 * Page of wallet transactions.
 */
public class WalletTransactions {

    private ArrayList<WalletTransactionItem> items;

    public ArrayList<WalletTransactionItem> getItems() {
        return items;
    }
}
