/*
 * Reloads the wallet history when the user pulls the list down. It reads the saved filter again on
 * each pull, so filter changes made since the last load take effect. It passes true so that the
 * fragment skips the loading dialog and WalletTransactionsCallback stops the swipe spinner
 * instead.
 */
package com.dalvodex.mdjs.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.dalvodex.mdjs.core.model.game.TransactionFilter;
import com.dalvodex.mdjs.util.helpers.AppPreferences;

final class WalletRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    // ------------------------------------------------------------------
    // ATTRIBUTES
    // ------------------------------------------------------------------

    private final WalletHistoryFragment fragment;

    // ------------------------------------------------------------------
    // CONSTRUCTORS
    // ------------------------------------------------------------------

    WalletRefreshListener(WalletHistoryFragment fragment) {
        this.fragment = fragment;
    }

    // ------------------------------------------------------------------
    // METHODS
    // ------------------------------------------------------------------

    @Override
    public final void onRefresh() {
        // context is null only when onCreateView got no container; then no request is made.
        if (fragment.context != null) {
            TransactionFilter transactionFilter = AppPreferences.getWalletFilter(fragment.context);
            fragment.callGetWalletAccountTransactions(transactionFilter, true);
        }
    }
}
