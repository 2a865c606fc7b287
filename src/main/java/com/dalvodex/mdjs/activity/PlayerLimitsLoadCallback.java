/*
 * Handles the answer to the player limits load request. On success the returned limits are
 * appended to the activity's list, the list is sorted and the adapter is told to redraw. On
 * failure the user gets a settings dialog when offline, or the server error otherwise.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.io.response.PlayerLimitResponse;
import com.dalvodex.mdjs.core.io.response.PlayerLimits;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

import java.util.Collections;

/**
 * The callback class used for loading the limit.
 */
final class PlayerLimitsLoadCallback implements APICallback {

    /**
     * The activity which acts as the context.
     */
    final PlayLimitsActivity activity;

    /**
     * Create a new instance of PlayerLimitsLoadCallback.
     *
     * @param activity The caller activity.
     */
    PlayerLimitsLoadCallback(PlayLimitsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONResponse response) {
        // The cast assumes this callback only receives a PlayerLimitResponse; any other response
        // type throws a ClassCastException here.
        PlayerLimitResponse limitResponse = (PlayerLimitResponse) response;
        PlayerLimits[] results = limitResponse.getResponse();

        // Results are appended, so entries already in the list stay and the new ones are added
        // after them.
        Collections.addAll(activity.limits, results);
        // The activity itself serves as the Comparator, so the final order is whatever its compare
        // method defines.
        Collections.sort(activity.limits, activity);
        activity.limitsAdapter.notifyDataSetChanged();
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
