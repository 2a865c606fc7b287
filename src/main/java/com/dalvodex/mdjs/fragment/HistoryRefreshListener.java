/*
 * Runs a swipe refresh of the coupon history. It reloads the saved ticket filter and calls
 * callGetCouponPlayerTrail with refresh set, which skips the loading dialog. Nothing is requested
 * when the fragment has no context.
 */
package com.dalvodex.mdjs.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.dalvodex.mdjs.core.model.game.ETicketFilter;
import com.dalvodex.mdjs.util.helpers.AppPreferences;

final class HistoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ETicketHistoryFragment history;

    HistoryRefreshListener(final ETicketHistoryFragment history) {
        this.history = history;
    }

    @Override
    public final void onRefresh() {
        history.swipeRefresh.setRefreshing(false);
        if (history.context != null) {
            final ETicketFilter eticketFilter = AppPreferences.getEticketFilter(history.context);
            history.callGetCouponPlayerTrail(eticketFilter, true);
        }
    }
}
