/*
 * Handles the game information reply for CasinoDetailsActivity. A non-null response is cast to
 * CasinoGameInfoResponse and its info is passed to showGameInfo. Only after that does it call
 * loadFavoriteGames, so favorites are loaded after the game info is shown. Failures show the
 * settings dialog when offline and the error dialog otherwise; dialogs are not hidden here.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.casino.response.CasinoGameInfoResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

final class CasinoGameInfoCallback implements APICallback {

    final CasinoDetailsActivity activity;

    CasinoGameInfoCallback(final CasinoDetailsActivity casinodetailsactivity) {
        activity = casinodetailsactivity;
    }

    public final void onSuccess(JSONResponse jsonGameInfoResponse) {
        if (!(jsonGameInfoResponse == null || jsonGameInfoResponse == null)) {
            CasinoGameInfoResponse gameInfoResponse = (CasinoGameInfoResponse) jsonGameInfoResponse;
            CasinoDetailsActivity.showGameInfo(activity, gameInfoResponse.getCasinogameinfo());
            CasinoDetailsActivity.loadFavoriteGames(activity);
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
