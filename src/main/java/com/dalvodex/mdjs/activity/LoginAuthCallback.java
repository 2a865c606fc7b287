/*
 * Handles the result of a login authentication request. Success is logged and handed to the
 * activity's onLoginSuccess. On failure it shows a settings dialog when offline; when online it
 * lets DialogUtils read the error, opening password reset with the typed username for code 522 and
 * otherwise showing the error in a cancel dialog.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.Logger;

final class LoginAuthCallback implements APICallback {

    final LoginActivity activity;

    LoginAuthCallback(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONResponse response) {
        Logger.debug("AuthenticateLogin", new Gson().toJson(response));
        activity.onLoginSuccess();
    }

    @Override
    public final void onFailure(VolleyError error) {
        Logger.error("AuthenticateLogin", new Gson().toJson(error));
        // The connectivity check comes first, so an offline failure never reaches the error-code
        // handling.
        if (!activity.sessionHelper.isOnline()) {
            DialogUtils.showInformationSettingsDialog(activity);
        } else {
            // 522 - the user is sent to reset the password
            if ("522".equals(DialogUtils.onErrorResponse(error, activity))) {
                ResetActivity.show(activity, activity.usernameField.getText().toString());
            } else {
                DialogUtils.showInformationMessageDialog(activity, error, DialogAction.CANCEL);
            }
        }
    }
}
