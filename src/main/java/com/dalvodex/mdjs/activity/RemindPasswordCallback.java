/*
 * Handles the server reply to a password-reset request: a reply flagged successful opens the
 * success screen, and any other reply goes down the same failure path as a network error.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.io.response.ResetPasswordResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

final class RemindPasswordCallback implements APICallback {

    final RemindPasswordActivity activity;

    RemindPasswordCallback(RemindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONResponse response) {
        ResetPasswordResponse resetPasswordResponse = (ResetPasswordResponse) response;
        if (resetPasswordResponse.getResponse().getSuccess()) {
            RemindPasswordSuccessActivity.show(activity);
        } else {
            // An unsuccessful flag is turned into an empty VolleyError so a refused reset shows
            // the same dialog as a transport failure.
            onFailure(new VolleyError());
        }
    }

    @Override
    public void onFailure(VolleyError error) {
        // Offline is checked first so the user gets a network-settings prompt instead of a generic
        // error message.
        if (!activity.helper.isOnline()) {
            DialogUtils.showInformationSettingsDialog(activity);
            return;
        }
        DialogUtils.showInformationMessageDialog(activity, error, DialogAction.OK_FAILURE);
    }
}
