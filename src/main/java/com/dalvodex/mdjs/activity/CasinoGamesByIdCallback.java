/*
 * Handles the response that returns full game records for a list of IDs on CasinoHomeActivity. On
 * success it hides dialogs and, when games are present, replaces the contents of home.games and
 * calls showGames. A missing or empty game list shows the empty state, and a null response only
 * hides dialogs. Failures show an offline settings dialog or the error message.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.casino.response.CasinoGamesByIdsResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

final class CasinoGamesByIdCallback implements APICallback {
    final CasinoHomeActivity home;

    CasinoGamesByIdCallback(final CasinoHomeActivity home) {
        this.home = home;
    }

    @Override
    public final void onSuccess(final JSONResponse response) {
        DialogUtils.hideDialogs(home);
        if (response != null) {
            final CasinoGamesByIdsResponse cgResponse = (CasinoGamesByIdsResponse) response;
            if (cgResponse.getCasinoGameById() == null || cgResponse.getCasinoGameById().getGames() == null || cgResponse.getCasinoGameById().getGames().size() <= 0) {
                home.showEmptyState();
            } else {
                // Clearing first keeps earlier games out of the list, so the view shows only the
                // games of this response.
                home.games.clear();
                home.games.addAll(cgResponse.getCasinoGameById().getGames());
                home.showGames();
            }
        }
    }

    @Override
    public final void onFailure(final VolleyError error) {
        DialogUtils.hideDialogs(home);
        if (!home.helper.isOnline()) {
            DialogUtils.showInformationSettingsDialog(home);
        } else {
            DialogUtils.showInformationMessageDialog(home, error, DialogAction.OK_FAILURE);
        }
    }
}
