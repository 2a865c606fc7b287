/*
 * Updates the favorite state of the game in CasinoDetailsActivity after an add-or-remove favorite
 * request. On success it hides dialogs. When the response and its inner response are present, it
 * asks the response whether the game with the activity's registeredId is a favorite, sets the
 * activity's favorite flag to match and refreshes the icon. On failure it hides dialogs and shows
 * the settings dialog when offline or the error dialog otherwise.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.casino.response.CasinoAddRemoveFavoritesResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

final class CasinoFavoriteToggleCallback implements APICallback {

    final CasinoDetailsActivity activity;

    CasinoFavoriteToggleCallback(final CasinoDetailsActivity casinodetailsactivity)   {
        activity = casinodetailsactivity;
    }

    public final void onSuccess(JSONResponse jsonResponse) {
        DialogUtils.hideDialogs(activity);
        if (!(jsonResponse == null || jsonResponse == null)) {
            CasinoAddRemoveFavoritesResponse addRemoveFavoritesResponse = (CasinoAddRemoveFavoritesResponse) jsonResponse;
            if (addRemoveFavoritesResponse != null && addRemoveFavoritesResponse.getResponse() != null) {
                // The flag is taken from the response rather than by flipping the previous value,
                // so the icon follows what the reply reports.
                if (addRemoveFavoritesResponse.isCasinoGameFavorite(activity.registeredId))  {
                    activity.favorite = true;
                    activity.updateFavoriteIcon();
                } else    {
                    activity.favorite = false;
                    activity.updateFavoriteIcon();
                }
            }
        }
    }

    public final void onFailure(VolleyError volleyerror) {
        DialogUtils.hideDialogs(activity);
        if (!activity.helper.isOnline()) {
            DialogUtils.showInformationSettingsDialog(activity);
        } else {
            DialogUtils.showInformationMessageDialog(activity, volleyerror, DialogAction.OK_FAILURE);
        }
    }
}
