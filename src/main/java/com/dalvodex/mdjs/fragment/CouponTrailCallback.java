/*
 * Handles the response to the coupon history request made by
 * ETicketHistoryFragment.callGetCouponPlayerTrail. The refreshing flag records whether a swipe
 * refresh started the request, so success stops the matching indicator: the swipe spinner when
 * refreshing, the loading dialog otherwise. On success the summaries and the stored filter go to
 * showCouponSummaries. On failure a call there with nulls shows the empty layout. After that, an
 * offline or error dialog appears, but only if a network monitor exists.
 */
package com.dalvodex.mdjs.fragment;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.CouponPlayerTrailResponse;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.game.ETicketFilter;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

final class CouponTrailCallback implements APICallback {
    final ETicketHistoryFragment history;
    final boolean refreshing;
    final ETicketFilter filter;

    CouponTrailCallback(final ETicketHistoryFragment history, final boolean refreshing,
                        final ETicketFilter eTicketFilter) {
        this.history = history;
        this.refreshing = refreshing;
        this.filter = eTicketFilter;
    }

    @Override
    public final void onSuccess(final JSONResponse response) {
        if (refreshing) {
            history.swipeRefresh.setRefreshing(false);
        } else {
            DialogUtils.hideDialogs(history.getActivity());
        }
        // The response is cast unchecked and its inner response object is read directly, so both
        // must be present on success.
        final CouponPlayerTrailResponse resp = (CouponPlayerTrailResponse) response;
        history.showCouponSummaries(resp.getResponse().getLotteryCouponSummary(), filter);
    }

    @Override
    public final void onFailure(final VolleyError error) {
        if (refreshing) {
            history.swipeRefresh.setRefreshing(false);
        }
        history.showCouponSummaries(null, null);

        if (history.networkMonitor != null) {
            if (!history.networkMonitor.isOnline()) {
                DialogUtils.showInformationSettingsDialog(history.getActivity());
            } else {
                DialogUtils.showInformationMessageDialog(history.getActivity(), error, DialogAction.OK_FAILURE);
            }
        }
    }
}
