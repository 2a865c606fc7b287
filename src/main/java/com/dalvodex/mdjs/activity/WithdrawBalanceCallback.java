/*
 * Receives the wallet balance for WithdrawOptionsActivity. On success the response is cast to
 * WalletBalanceResponse and stored in the activity's balanceResponse field. showWalletBalance is
 * then called only when that value is not null. On failure it shows the settings dialog when
 * offline, otherwise the error dialog.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.io.response.WalletBalanceResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

final class WithdrawBalanceCallback implements APICallback {
    final WithdrawOptionsActivity activity;

    WithdrawBalanceCallback(WithdrawOptionsActivity withdrawoptionsactivity) {
        activity = withdrawoptionsactivity;
    }

    public final void onSuccess(JSONResponse jsonresponse) {
        // The field is assigned even when the response is null, replacing any earlier balance.
        activity.balanceResponse = (WalletBalanceResponse) jsonresponse;
        if (activity.balanceResponse != null) {
            WithdrawOptionsActivity.showWalletBalance(activity);
        }
    }

    public final void onFailure(VolleyError volleyerror) {
        if (!activity.helper.isOnline()) {
            DialogUtils.showInformationSettingsDialog(activity);
            return;
        }
        DialogUtils.showInformationMessageDialog(activity, volleyerror, DialogAction.OK_FAILURE);
    }
}
