/*
 * Reports a failed favorite-games request by logging the Volley error, then either calling the
 * callback's onFailure or, when RequestManager judges the session expired for
 * "getCasinoFavoriteGames", passing control to RequestManager.isForceLoggedOut.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvodex.mdjs.util.helpers.Logger;

class CasinoFavoriteGamesErrorListener implements Response.ErrorListener {
    final RequestManager requestManager;
    final APICallback callback;

    CasinoFavoriteGamesErrorListener(RequestManager requestManager, APICallback apiCallback) {
        this.requestManager = requestManager;
        this.callback = apiCallback;
    }

    /**
     * Called when the request has failed.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(RequestManager.TAG, "VolleyError: " + error.toString());
        if (!requestManager.isSessionExpired(error, "getCasinoFavoriteGames")) {
            callback.onFailure(error);
        } else {
            // This listener stores no payload, so the Object array holds only the callback, and
            // onFailure is not called on this branch.
            requestManager.isForceLoggedOut("getCasinoFavoriteGames", callback, new Object[]{callback});
        }
    }
}
