package com.dalvodex.mdjs.activity;

import android.support.v4.app.FragmentActivity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

/**
 * The callback class used for the limit save operation.
 */
final class LimitSaveCallback implements APICallback {

    /**
     * The activity which acts as the context.
     */
    final PlayerLimitsActivity activity;

    /**
     * The session key used when changing the limit.
     */
    final String sessionKey;

    /**
     * The session value used when changing the limit.
     */
    final String sessionValue;

    /**
     * Create a new instance of LimitSaveCallback.
     *
     * @param activity The caller activity.
     */
    LimitSaveCallback(PlayerLimitsActivity activity, String sessionKey, String sessionValue) {
        this.activity = activity;
        this.sessionKey = sessionKey;
        this.sessionValue = sessionValue;
    }

    @Override
    public final void onSuccess(JSONResponse response) {
        // true marks this as a save, passing the session key and value along.
        activity.onUserLimitsSaved(response, true,
                sessionKey, sessionValue);

        // Dialogs are hidden only on success; on failure they remain and another is shown.
        DialogUtils.hideDialogs((FragmentActivity) activity.context);
    }

    @Override
    public final void onFailure(VolleyError error) {

        if (!activity.helper.isOnline()) {
            DialogUtils.showInformationSettingsDialog(activity);
        } else {
            DialogUtils.showInformationMessageDialog(activity, error, DialogAction.OK_FAILURE);
        }

    }
}
