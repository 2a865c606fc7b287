/*
 * Receives the reply to a set-limit request. On success it hands the returned limits back to
 * whoever started SetLimitActivity as an activity result, then closes the screen. On failure it
 * shows a connectivity or error dialog and leaves the screen open.
 */
package com.dalvodex.mdjs.activity;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.io.response.PlayerLimitResponse;
import com.dalvodex.mdjs.core.io.response.PlayerLimits;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

final class SetLimitResponseCallback implements APICallback {
    private final SetLimitActivity activity;

    SetLimitResponseCallback( SetLimitActivity activity_ ) {
        activity = activity_;
    }

    @Override public void onSuccess( JSONResponse response ) {
        DialogUtils.hideDialogs( activity );
        // The cast requires the request to have been built to yield a PlayerLimitResponse; any
        // other response type throws ClassCastException here.
        PlayerLimits[] limits = (( PlayerLimitResponse ) response).getResponse();
        Intent intent = new Intent();
        // The key "response" must match the one the calling activity reads in its result handler.
        intent.putExtra( "response", limits );
        activity.setResult( Activity.RESULT_OK, intent );
        activity.finish();
    }


    @Override public void onFailure( VolleyError error ) {
        if( !activity.contextHelper.isOnline() ) {
            DialogUtils.showInformationSettingsDialog( activity );
        } else {
            DialogUtils.showInformationMessageDialog( activity, error, DialogAction.OK_FAILURE );
        }
    }
}
