/*
 * Applies a casino search response to CasinoHomeActivity. It stores the result in searchResult,
 * drops focus from the search field and calls refreshScreen to redraw. A null response only hides
 * dialogs. On failure it clears focus, shows the empty state, hides dialogs and shows an offline
 * settings dialog or the error message.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.casino.response.CasinoSearchResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

final class CasinoSearchCallback implements APICallback {
    final CasinoHomeActivity home;

    CasinoSearchCallback(final CasinoHomeActivity home) {
        this.home = home;
    }

    @Override
    public final void onSuccess(final JSONResponse response) {
        DialogUtils.hideDialogs(home);
        if (response != null) {
            // Cast without a check, so the request must answer with a CasinoSearchResponse.
            home.searchResult = ((CasinoSearchResponse) response).getCasinoSearch();
            home.searchView.clearFocus();
            home.refreshScreen();
        }
    }

    @Override
    public final void onFailure(final VolleyError error) {
        home.searchView.clearFocus();
        home.showEmptyState();
        DialogUtils.hideDialogs(home);
        if (!home.helper.isOnline()) {
            DialogUtils.showInformationSettingsDialog(home);
        } else {
            DialogUtils.showInformationMessageDialog(home, error, DialogAction.OK_FAILURE);
        }
    }
}
