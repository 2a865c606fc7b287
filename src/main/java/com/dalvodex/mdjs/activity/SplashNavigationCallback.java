/*
 * Finishes the splash flow once its request completes. On success it shows the walkthroughs on the
 * first launch and the operator lobby on later launches. On failure it goes straight to the lobby.
 * Both paths call showErrorDialog first.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.util.helpers.AppPreferences;

final class SplashNavigationCallback implements APICallback {

    private final SplashActivity activity;

    SplashNavigationCallback( SplashActivity activity_ ) {
        activity = activity_;
    }

    @Override
    public void onSuccess( JSONResponse response ) {
        activity.showErrorDialog();

        if( !AppPreferences.isNotFirstTimeInApp( activity ) ) {
            // The flag is set before the walkthroughs open, so every later launch goes straight to
            // the lobby.
            AppPreferences.setNotFirstTimeInApp( activity, true );
            WalkthroughsActivity.show( activity );
        } else {
            OperatorLobbyActivity.showAndNewClearTask( activity );
        }
    }

    @Override
    public void onFailure( VolleyError error ) {
        activity.showErrorDialog();
        OperatorLobbyActivity.showAndNewClearTask( activity );
    }
}
