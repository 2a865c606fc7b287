/*
 * Finishes a login made from the account screen by storing the returned user as the active user,
 * with credential saving switched on and the password given at construction attached. Failures
 * show the settings dialog when offline and the request error otherwise.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.io.response.UserResponse;
import com.dalvodex.mdjs.core.model.game.UserInformation;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.UserPreferences;

final class EditAccountLoginCallback implements APICallback {
    final EditAccountActivity activity;
    final String password;

    EditAccountLoginCallback(EditAccountActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    public final void onSuccess(JSONResponse response) {
        // There is no null check: the response must be a UserResponse with a non-null payload, or
        // this line throws.
        UserInformation userInformation = UserResponse.class.cast(response).getResponse();
        // The stored user gets the password this callback was built with, together with the
        // save-credentials flag, before it is written as the active user.
        userInformation.setSaveCredentials(true);
        userInformation.setPassword(this.password);
        UserPreferences.setActiveUserInformation(this.activity.getApplicationContext(), userInformation);
    }

    @Override
    public void onFailure(VolleyError errorMessage) {
        if(!this.activity.networkStatus.isOnline()) {
            DialogUtils.showInformationSettingsDialog(this.activity);
            return;
        }

        DialogUtils.showInformationMessageDialog(this.activity, errorMessage, DialogAction.OK_FAILURE);
    }
}
