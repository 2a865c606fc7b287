/*
 * Receives the player's favourite casino games for CasinoHomeActivity, stores them in
 * favoriteGames and turns them into a second request. The IDs of those games are collected and
 * passed to home.getGamesById. A null favourites list shows the empty state. A failure hides
 * dialogs and shows an offline settings dialog or the error message.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.casino.CasinoFavoriteGame;
import com.dalvodex.mdjs.core.model.casino.response.CasinoFavoriteGamesResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;

final class CasinoFavoritesCallback implements APICallback {
    final CasinoHomeActivity home;

    CasinoFavoritesCallback(final CasinoHomeActivity home) {
        this.home = home;
    }

    @Override
    public final void onSuccess(final JSONResponse response) {
        home.favoriteGames = ((CasinoFavoriteGamesResponse) response).getCasinoFavoriteGames();
        if (home.searchView.hasFocus())
            home.searchView.clearFocus();
        if (home.favoriteGames != null) {
            // Null entries and entries without a game ID are skipped; an empty list is still
            // passed on to getGamesById.
            final List<String> ids = new ArrayList<>();
            for (CasinoFavoriteGame g : home.favoriteGames) {
                if (g != null && g.getGameID() != null)
                    ids.add(g.getGameID());
            }
            home.getGamesById(ids);
        } else {
            home.showEmptyState();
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
