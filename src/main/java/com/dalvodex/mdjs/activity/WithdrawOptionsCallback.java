/*
 * Stores the withdraw options on WithdrawOptionsActivity and has showWalletBalance draw them, but
 * only when the balance response is already there. When it is not, nothing is drawn here. A
 * failure shows the settings dialog when offline, otherwise an error dialog with OK_FAILURE.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.io.response.WithdrawOptionsResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

/**
 * Callback for the withdraw options: keeps them for the options list, which is shown with the
 * balance once both have arrived.
 */
final class WithdrawOptionsCallback implements APICallback {

    final WithdrawOptionsActivity activity;

    WithdrawOptionsCallback(WithdrawOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONResponse response) {
        // The response is cast to WithdrawOptionsResponse and its options are stored on the
        // activity before the balance check.
        activity.options = ((WithdrawOptionsResponse) response).getWithdrawOptions();
        if (activity.balanceResponse != null) {
            WithdrawOptionsActivity.showWalletBalance(activity);
        }
    }

    @Override
    public final void onFailure(VolleyError error) {
        if (!activity.helper.isOnline()) {
            DialogUtils.showInformationSettingsDialog(activity);
            return;
        }
        DialogUtils.showInformationMessageDialog(activity, error, DialogAction.OK_FAILURE);
    }
}
