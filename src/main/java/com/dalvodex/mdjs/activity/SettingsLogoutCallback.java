/*
 * Handles the reply to a logout sent from the settings screen. On success it clears the stored
 * user information and limits, then restarts at the operator lobby in a new task. On failure it
 * picks a dialog by connectivity.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.UserPreferences;

final class SettingsLogoutCallback implements APICallback {

    private final SettingsActivity activity;

    SettingsLogoutCallback( SettingsActivity activity_ ) {
        activity = activity_;
    }

    @Override
    public void onSuccess( JSONResponse response ) {
        UserPreferences.removeActiveUserInformation( activity.getApplicationContext() );
        AppPreferences.removeUserLimits( activity );
        // Navigation comes last, so the stored session is already cleared when the lobby starts.
        OperatorLobbyActivity.showAndNewClearTask( activity );
    }

    @Override
    public void onFailure( VolleyError error ) {
        if( !activity.contextHelper.isOnline() ) {
            DialogUtils.showInformationSettingsDialog( activity );
        } else {
            DialogUtils.showInformationMessageDialog( activity, error, DialogAction.OK_FAILURE );
        }
    }
}
