package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.game.PassiveSeries;
import com.dalvodex.mdjs.core.model.game.response.SeriesResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

import java.util.ArrayList;

/**
 * Handles the passive-series request made while playing a coupon. On success the dialogs are
 * hidden and the returned series is applied to the activity. On failure the column's numbers are
 * restored from the list given at construction. The user then gets the settings dialog when
 * offline, or the request error otherwise.
 */
final class SeriesResponseCallback implements APICallback {
    final CouponPlayNumberGameActivity activity;
    final ArrayList pendingNumbers;

    SeriesResponseCallback(CouponPlayNumberGameActivity activity, ArrayList pendingNumbers) {
        this.activity = activity;
        this.pendingNumbers = pendingNumbers;
    }

    public final void onSuccess(JSONResponse response) {
        // Dialogs are hidden before the series is applied, on both the success and the failure
        // path.
        DialogUtils.hideDialogs(this.activity);
        PassiveSeries series = SeriesResponse.class.cast(response).getResponse();
        CouponPlayNumberGameActivity.applyPassiveSeries(this.activity, series);
    }

    @Override
    public void onFailure(VolleyError errorMessage) {
        // The column's numbers are set back to the list passed in at construction, so a failed
        // request does not leave the column without them.
        this.activity.column.numbers = this.pendingNumbers;
        DialogUtils.hideDialogs(this.activity);
        if(!this.activity.screenLogger.isOnline()) {
            DialogUtils.showInformationSettingsDialog(this.activity);
            return;
        }

        DialogUtils.showInformationMessageDialog(this.activity, errorMessage, DialogAction.OK_FAILURE);
    }
}
