/*
 * Reports the outcome of the request that finishes registration. Success shows an information
 * dialog with a single OK button whose action is OK_SUCCESS. Failure shows a settings dialog when
 * the device is offline, or otherwise an error message dialog with the OK_FAILURE action.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.R;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogButton;
import com.dalvodex.mdjs.dialog.DialogUtils;

/**
 * The callback to be notified about the register finish execution.
 */
final class RegisterSuccessCallback implements APICallback {

    /**
     * The activity which acts as the context.
     */
    final RegisterFinalStepFiveActivity activity;

    /**
     * Create a new instance of RegisterSuccessCallback.
     *
     * @param activity The caller activity.
     */
    RegisterSuccessCallback(RegisterFinalStepFiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONResponse response) {
        DialogButton button1 = new DialogButton();
        button1.text = activity.getString(R.string.ok);
        // OK_SUCCESS is the action carried by the only button of the success dialog.
        button1.action = DialogAction.OK_SUCCESS;

        String title = activity.getString(R.string.success_en);
        String message = activity.getString(R.string.information_user_register_success_en);

        // The activity is passed in both of the first two arguments. Null is passed where a
        // further button would go, so the dialog has just the one OK button.
        DialogUtils.showInformationDialog(activity, activity, title, message, null,
                button1);
    }

    @Override
    public final void onFailure(VolleyError error) {
        // Connectivity decides which dialog appears: when offline, the settings dialog is shown
        // instead of the server error.
        if (!activity.networkStatus.isOnline()) {
            DialogUtils.showInformationSettingsDialog(activity);
        } else {
            DialogUtils.showInformationMessageDialog(activity, error, DialogAction.OK_FAILURE);
        }
    }
}
