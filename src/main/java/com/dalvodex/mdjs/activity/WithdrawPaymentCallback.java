/*
 * Handles the withdrawal payment reply for WithdrawOptionsActivity. Any success, whatever the
 * response holds, hides dialogs and opens WalletActivity. On failure it shows the settings dialog
 * when offline and otherwise the error dialog, returning early so only one of the two appears.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

final class WithdrawPaymentCallback implements APICallback {

    final WithdrawOptionsActivity activity;

    WithdrawPaymentCallback(WithdrawOptionsActivity withdrawoptionsactivity) {
        activity = withdrawoptionsactivity;
    }

    public final void onSuccess(JSONResponse jsonresponse) {
        DialogUtils.hideDialogs(activity);
        WalletActivity.show(activity);
    }

    public final void onFailure(VolleyError volleyerror) {
        if (!activity.helper.isOnline()) {
            DialogUtils.showInformationSettingsDialog(activity);
            return;
        }
        DialogUtils.showInformationMessageDialog(activity, volleyerror, DialogAction.OK_FAILURE);
    }
}
