package com.dalvodex.mdjs.util.comparator;

import com.dalvodex.mdjs.core.model.game.WalletTransactionItem;

import java.util.Comparator;

/**
 * Sorts wallet transactions oldest first by their date in milliseconds; callers reverse the list
 * to show the newest first.
 */
public class TransactionDateComparator implements Comparator<WalletTransactionItem>
{
    @Override
    public int compare(WalletTransactionItem t1, WalletTransactionItem t2)
    {
        // Long.compare avoids the overflow that subtracting two millisecond values and casting to
        // int could cause.
        return Long.compare(t1.getDate(), t2.getDate());
    }
}
