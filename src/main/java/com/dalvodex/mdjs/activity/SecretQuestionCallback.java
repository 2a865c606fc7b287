/*
 * Saves a changed security question and answer once the server accepts them: the answer given at
 * construction and the question spinner's current position go into the activity's user info, which
 * is stored as the active user, then a success dialog is requested and the activity finishes.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.UserPreferences;

final class SecretQuestionCallback implements APICallback {

    final SecretQuestionActivity activity;

    final String securityAnswer;

    SecretQuestionCallback(SecretQuestionActivity activity, String answer) {
        this.activity = activity;
        this.securityAnswer = answer;
    }

    @Override
    public void onSuccess(JSONResponse response) {
        activity.userInformation.setSecurityAnswer(securityAnswer);
        activity.userInformation.setSecurityQuestion(
                Integer.toString(activity.questionSpinner.getSelectedItemPosition()));
        UserPreferences.setActiveUserInformation(activity.getApplicationContext(), activity.userInformation);

        DialogUtils.showInformationMessageDialogType(
                activity,
                activity.getString(R.string.information_user_update_success_en),
                activity.getString(R.string.success_en),
                DialogAction.OK_FINISH);

        activity.finish();
    }

    @Override
    public void onFailure(VolleyError error) {
        // Offline is checked first so the user gets a settings prompt rather than a generic error.
        if (!activity.loadingHelper.isOnline()) {
            DialogUtils.showInformationSettingsDialog(activity);
            return;
        }
        DialogUtils.showInformationMessageDialog(activity, error, DialogAction.OK_FAILURE);
    }
}
