/*
 * Handles the login made with the new password at the end of the password change. On success the
 * returned user, with the new password and the save-credentials flag set, becomes the active user,
 * the eticket and wallet filters are cleared and a welcome dialog is shown. On failure, dialogs
 * are hidden and the user gets a settings prompt when offline or is sent to the operator lobby
 * otherwise.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.io.response.UserResponse;
import com.dalvodex.mdjs.core.model.game.UserInformation;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogButton;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.UserPreferences;

final class ResetLoginCallback implements APICallback {

    final ResetActivity activity;

    ResetLoginCallback(ResetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONResponse response) {
        DialogUtils.hideDialogs(activity);

        UserResponse userResponse = (UserResponse)response;

        UserInformation userInfo = userResponse.getResponse();
        userInfo.setSaveCredentials(true);
        // The password comes from the form, not the response, so the stored credentials match what
        // the user just typed; the field must still hold it when this callback runs.
        userInfo.setPassword(activity.newPassword.getText().toString());

        UserPreferences.setActiveUserInformation(activity.getApplicationContext(), userInfo);

        String userName = userInfo.getFirstName();
        DialogButton okButton = new DialogButton();
        okButton.text = activity.getString(R.string.ok);
        okButton.action = DialogAction.OK_SUCCESS;

        String welcomeString = activity.getString(R.string.welcome_en);
        // The successful-login string is a format pattern filled with the user's first name.
        String successLoginString = String.format(
                activity.getString(R.string.successful_login_en),
                userName);

        // Both filters are set to null on each successful login, so later reads of them find no
        // filter.
        AppPreferences.setEticketFilter(activity, null);
        AppPreferences.setWalletFilter(activity, null);

        DialogUtils.showInformationDialog(activity, activity, welcomeString, successLoginString, null, okButton);
    }

    @Override
    public void onFailure(VolleyError error) {
        DialogUtils.hideDialogs(activity);
        if (!activity.loadingHelper.isOnline()) {
            DialogUtils.showInformationSettingsDialog(activity);
            return;
        }
        // When online, a failed login does not show the error; it leaves this screen for the
        // operator lobby through showAndNewClearTask.
        OperatorLobbyActivity.showAndNewClearTask(activity);
    }
}
