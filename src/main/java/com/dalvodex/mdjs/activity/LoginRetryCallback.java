/*
 * Handles login responses with automatic retry. On success it hides loading, reads the user from
 * the UserResponse, notes whether a password change is required, stores the user with the typed
 * password and saved credentials, clears the e-ticket and wallet filters and shows a welcome
 * dialog. On failure it schedules LoginRetryRunnable after 100 ms until authAttempts reaches 2,
 * then reports the error the same way as a plain login failure.
 */
package com.dalvodex.mdjs.activity;

import android.os.Handler;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.io.response.UserResponse;
import com.dalvodex.mdjs.core.model.game.UserInformation;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogButton;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.Logger;
import com.dalvodex.mdjs.util.helpers.UserPreferences;

final class LoginRetryCallback implements APICallback {

    final LoginActivity activity;

    LoginRetryCallback(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONResponse response) {
        activity.hideLoading();
        // The cast expects this callback's response to be a UserResponse; any other response type
        // throws ClassCastException.
        UserInformation userInformation = ((UserResponse) response).getResponse();
        Logger.debug("AuthenticateLogin", new Gson().toJson(userInformation));
        activity.changePasswordRequired = userInformation.isChangePasswordAtLogin();
        userInformation.setSaveCredentials(true);
        // The password comes from the input field, not the response, so the stored credentials
        // match what was typed.
        userInformation.setPassword(activity.passwordField.getText().toString());
        UserPreferences.setActiveUserInformation(activity.getApplicationContext(), userInformation);
        final String welcomeMessage = userInformation.getFirstName();
        final DialogButton dialogButton = new DialogButton();
        dialogButton.text = activity.getString(R.string.ok);
        dialogButton.action = DialogAction.OK_SUCCESS;
        final String welcomeTitle = activity.getString(R.string.welcome_en);
        final String loginSuccessful = String.format(activity.getString(R.string.successful_login_en), welcomeMessage);
        // Both saved filters are set to null for the newly logged-in user.
        AppPreferences.setEticketFilter(activity,null);
        AppPreferences.setWalletFilter(activity,null);
        // The activity is passed both as context and as the dialog's listener, and the single OK
        // button carries OK_SUCCESS.
        DialogUtils.showInformationDialog(activity, activity, welcomeTitle, loginSuccessful, null, dialogButton);
    }

    @Override
    public final void onFailure(VolleyError error) {
        Logger.error("AuthenticateLogin", new Gson().toJson(error));
        // LoginRetryRunnable increments authAttempts before each retry; starting from 0, failures
        // at 0 and 1 schedule retries and the failure at 2 is reported, three requests in all.
        if (activity.authAttempts >= 2) {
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
            // Loading is hidden only once retries are exhausted, so it stays visible across
            // retries.
            activity.hideLoading();
        } else {
            // The Handler binds to the current thread's Looper, so the retry runs on the thread
            // that delivered this failure.
            new Handler().postDelayed(new LoginRetryRunnable(this), 100);
        }
    }
}
