/*
 * Turns a demo-play reply for CasinoDetailsActivity into a launch of CasinoPlayActivity. On
 * success it hides dialogs, and when the response carries a demo play object it opens that
 * object's URL for the activity's gameId. On failure it shows the settings dialog when offline and
 * the error dialog otherwise, without hiding dialogs first.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.casino.response.CasinoDemoPlayResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

final class CasinoDemoPlayCallback   implements APICallback {

    final CasinoDetailsActivity activity;

    CasinoDemoPlayCallback(final CasinoDetailsActivity casinodetailsactivity) {
        activity = casinodetailsactivity;
    }

    public final void onSuccess(JSONResponse jsondemoplayresponse) {
        DialogUtils.hideDialogs(activity);
        if (jsondemoplayresponse != null) {
            CasinoDemoPlayResponse casinoDemoPlayResponse = (CasinoDemoPlayResponse) jsondemoplayresponse;
            if (casinoDemoPlayResponse != null && casinoDemoPlayResponse.getCasinoDemoPlay() != null) {
                // The label passed on follows the activity's demoMode flag: true sends DEMO, false
                // keeps REAL.
                String gameType = "REAL";
                if (activity.demoMode) {
                    gameType = "DEMO";
                }
                CasinoPlayActivity.show(activity, casinoDemoPlayResponse.getCasinoDemoPlay().getUrl(), activity.gameId, gameType);
            }

        }
    }

    public final void onFailure(VolleyError volleyerror) {
        if (!activity.helper.isOnline()) {
            DialogUtils.showInformationSettingsDialog(activity);
        } else {
            DialogUtils.showInformationMessageDialog(activity, volleyerror, DialogAction.OK_FAILURE);
        }
    }
}
