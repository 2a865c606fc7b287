/*
 * Handles a successful response to the favorite casino games request: the raw JSON is logged,
 * turned into a JSONResponse by the favorite-games factory and passed to the callback's onSuccess.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.util.helpers.Logger;

import org.json.JSONObject;

class CasinoFavoriteGamesResponseListener implements Response.Listener<JSONObject> {
    final RequestManager requestManager;
    final APICallback callback;

    CasinoFavoriteGamesResponseListener(RequestManager requestManager, APICallback apiCallback) {
        this.requestManager = requestManager;
        this.callback = apiCallback;
    }

    /**
     * Called when a response is received.
     */
    @Override
    public void onResponse(JSONObject response) {
        Logger.error(RequestManager.TAG, response.toString());
        // No status or error field is checked here, so every JSON body Volley delivers is reported
        // as success.
        JSONResponse favoriteGamesResponse = JSONResponse.createJSONResponseForGetCasinoFavoritesGames(response);
        callback.onSuccess(favoriteGamesResponse);
    }
}
