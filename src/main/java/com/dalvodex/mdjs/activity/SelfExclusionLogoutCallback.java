/*
 * Handles the server's reply to a logout sent from the self-exclusion screen. On success it wipes
 * the stored session and limits and opens the login screen with the lobby. On failure it picks a
 * dialog by connectivity.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.UserPreferences;

final class SelfExclusionLogoutCallback implements APICallback {
    private final SelfExclusionActivity activity;

    SelfExclusionLogoutCallback( SelfExclusionActivity activity_ ) {
        activity = activity_;
    }

    @Override public void onSuccess( JSONResponse response ) {
        // Stored user data and limits are cleared before navigating, so both are gone by the time
        // the login screen starts.
        UserPreferences.removeActiveUserInformation( activity.getApplicationContext() );
        AppPreferences.removeUserLimits( activity );
        LoginActivity.showWithLobby( activity );
    }


    @Override public void onFailure( VolleyError error ) {
        // An offline device gets the settings dialog instead of the server's error message.
        if( !activity.contextHelper.isOnline() ) {
            DialogUtils.showInformationSettingsDialog( activity );
        } else {
            DialogUtils.showInformationMessageDialog( activity, error, DialogAction.OK_FAILURE );
        }
    }
}
