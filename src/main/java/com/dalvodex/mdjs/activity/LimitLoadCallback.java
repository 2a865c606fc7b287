package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

/**
 * The callback class used for the limit load operation.
 */
final class LimitLoadCallback implements APICallback {

    /**
     * The activity which acts as the context.
     */
    final PlayerLimitsActivity activity;

    /**
     * Create a new instance of LimitLoadCallback.
     *
     * @param activity The caller activity.
     */
    LimitLoadCallback(PlayerLimitsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONResponse response) {

        // false with empty session strings marks a plain load, not a save.
        activity.onUserLimitsSaved(response, false, "", "");
        // Runs after handling so the refresh sees the loaded values.
        activity.updateLimitViews();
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
