/*
 * Applies a self-exclusion change once the server returns the updated user: the new exclusion type
 * is shown on screen, the user is stored as the active user, and a confirmation dialog with an OK
 * button bound to DialogAction.OK_FINISH appears.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.io.response.UserResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogButton;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.UserPreferences;

final class SelfExclusionCallback implements APICallback {

    final SelfExclusionActivity activity;

    SelfExclusionCallback(SelfExclusionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONResponse response) {
        UserResponse userResponse = (UserResponse)response;
        activity.exclusionValueView.setText(userResponse.getResponse().getExclusionType());
        UserPreferences.setActiveUserInformation(activity.getApplicationContext(), userResponse.getResponse());
        // Loading dialogs are hidden only after the view and stored user are updated, just before
        // the confirmation opens.
        DialogUtils.hideDialogs(activity);
        DialogButton okButton = new DialogButton();
        okButton.text = activity.getString(R.string.ok);
        okButton.action = DialogAction.OK_FINISH;

        // An empty title is passed, so the self-exclusion message string carries the whole notice.
        DialogUtils.showInformationDialog(
                activity,
                activity,
                "",
                activity.getString(R.string.self_exclusion_msg),
                null,
                okButton);
    }

    @Override
    public void onFailure(VolleyError error) {
        // Offline is checked first so the user gets a settings prompt instead of the server error.
        if (!activity.contextHelper.isOnline()) {
            DialogUtils.showInformationSettingsDialog(activity);
            return;
        }
        DialogUtils.showInformationMessageDialog(activity, error, DialogAction.OK_FAILURE);
    }
}
