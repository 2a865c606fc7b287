/*
 * Loads the user's favorite casino games into CasinoDetailsActivity. On success it hides dialogs,
 * casts the response to CasinoFavoriteGamesResponse and stores its list in the activity's
 * favoriteGames field. It then calls checkIfFavorite, which therefore sees the new list. On
 * failure it hides dialogs and shows the settings dialog when offline or the error dialog
 * otherwise.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.casino.response.CasinoFavoriteGamesResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

final class CasinoFavoriteGamesCallback implements APICallback
{
    final CasinoDetailsActivity activity;

    CasinoFavoriteGamesCallback(final CasinoDetailsActivity casinodetailsactivity)
    {
        activity = casinodetailsactivity;
    }

    public final void onSuccess(JSONResponse favoriteGamesJsonResponse)
    {
        DialogUtils.hideDialogs(activity);
        // The cast expects the request to deliver this response type; any other JSONResponse
        // subclass would throw ClassCastException here.
        CasinoFavoriteGamesResponse favoriteGamesResponse = (CasinoFavoriteGamesResponse) favoriteGamesJsonResponse;
        activity.favoriteGames = favoriteGamesResponse.getCasinoFavoriteGames();
        CasinoDetailsActivity.checkIfFavorite(activity);
    }

    public final void onFailure(VolleyError volleyerror)
    {
        DialogUtils.hideDialogs(activity);
        if (!activity.helper.isOnline())
        {
            DialogUtils.showInformationSettingsDialog(activity);
        } else
        {
            DialogUtils.showInformationMessageDialog(activity, volleyerror, DialogAction.OK_FAILURE);
        }
    }

}
