/*
 * Chains the password change into a login: a successful change calls
 * ResetActivity.authenticateWithNewPassword, while a failure hides dialogs and shows a settings
 * prompt when offline or the error message with DialogAction.CANCEL otherwise.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

final class ResetPasswordSuccessCallback implements APICallback {

    final ResetActivity activity;

    ResetPasswordSuccessCallback(ResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONResponse response) {
        ResetActivity.authenticateWithNewPassword(activity);
    }

    @Override
    public void onFailure(VolleyError error) {
        DialogUtils.hideDialogs(activity);
        if (!activity.loadingHelper.isOnline()) {
            DialogUtils.showInformationSettingsDialog(activity);
            return;
        }
        DialogUtils.showInformationMessageDialog(activity, error, DialogAction.CANCEL);
    }
}
