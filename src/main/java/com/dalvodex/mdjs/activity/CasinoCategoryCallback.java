/*
 * Collects the games of one casino category for CasinoHomeActivity, page by page, into the
 * activity's searchGames list. On success it clears loadingCategory and stores the category
 * results. It then either asks home.getGamesForCategory for page + 1, or hides dialogs and shows
 * the collected games. A first page (append false) clears earlier results, and later pages add to
 * them. On failure it clears the loading marker, hides dialogs, shows the empty state and then an
 * offline settings dialog or the error message.
 */
package com.dalvodex.mdjs.activity;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.core.model.casino.CasinoGamesForCategory;
import com.dalvodex.mdjs.core.model.casino.CasinoPagination;
import com.dalvodex.mdjs.core.model.casino.response.CasinoGamesForCategoryResponse;
import com.dalvodex.mdjs.dialog.DialogAction;
import com.dalvodex.mdjs.dialog.DialogUtils;

final class CasinoCategoryCallback implements APICallback {
    final CasinoHomeActivity home;
    /**
     * When true, this response continues an earlier page, so the games already in searchGames are
     * kept and this page's items are added after them.
     */
    final boolean append;
    /**
     * page is the page this response answers; a follow-up request asks for page + 1 with the same
     * categoryKey and pageSize.
     */
    final int page, pageSize;
    final String categoryKey;

    CasinoCategoryCallback(final CasinoHomeActivity home, final boolean append,
                           final int page, final String categoryKey, final int pageSize) {
        this.home = home;
        this.append = append;
        this.page = page;
        this.categoryKey = categoryKey;
        this.pageSize = pageSize;
    }

    @Override
    public final void onSuccess(final JSONResponse response) {
        // a page that asks for the next one sets this again
        home.loadingCategory = null;
        if (response != null) {
            // The response is cast without a type check, so the request must answer with a
            // CasinoGamesForCategoryResponse.
            home.gamesForCategory = ((CasinoGamesForCategoryResponse) response).getGamesForCategory();
            if (home.searchView.hasFocus())
                home.searchView.clearFocus();
            // Any missing list or an empty result ends here: the loading dialog is hidden and the
            // view shows what earlier pages collected, or the empty state.
            if (home.games == null || home.gamesForCategory == null || home.gamesForCategory.isEmpty() || home.searchGames == null) {
                DialogUtils.hideDialogs(home);
                if (append && home.searchGames != null && !home.searchGames.isEmpty())
                    home.showGamesCategory();
                else
                    home.showEmptyState();
                return;
            } else {
                // A fresh load drops the results of any earlier category before this page's items
                // are added.
                if (!append)
                    home.searchGames.clear();
            }
            for (CasinoGamesForCategory c : home.gamesForCategory) {
                if (c.getPaginatedItems() != null) {
                    home.searchGames.addAll(c.getPaginatedItems());
                }
                final CasinoPagination p = c.getPagination();
                // Example: pagination page 2 of totalPages 3 requests page 3, while page 3 of 3
                // hides the dialog and shows the list.
                if (p != null && p.getPage() < p.getTotalPages()) {
                    home.getGamesForCategory(categoryKey, page + 1, pageSize);
                } else {
                    DialogUtils.hideDialogs(home);
                    home.showGamesCategory();
                }
            }
        }
    }

    @Override
    public final void onFailure(final VolleyError error) {
        home.loadingCategory = null;
        DialogUtils.hideDialogs(home);
        if (home.searchView.hasFocus())
            home.searchView.clearFocus();
        home.showEmptyState();
        if (!home.helper.isOnline()) {
            DialogUtils.showInformationSettingsDialog(home);
        } else {
            DialogUtils.showInformationMessageDialog(home, error, DialogAction.OK_FAILURE);
        }
    }
}
