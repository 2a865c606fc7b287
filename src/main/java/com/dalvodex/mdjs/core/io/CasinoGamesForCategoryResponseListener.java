/*
 * Handles a successful response to a request for the casino games in one category: the raw JSON is
 * logged, converted by the games-for-category factory of JSONResponse and passed to the callback's
 * onSuccess.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.util.helpers.Logger;

import org.json.JSONObject;

class CasinoGamesForCategoryResponseListener implements Response.Listener<JSONObject> {
    final RequestManager requestManager;
    final APICallback callback;

    CasinoGamesForCategoryResponseListener(RequestManager requestManager, APICallback apiCallback) {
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
        JSONResponse gamesForCategoryResponse = JSONResponse.createJSONResponseForPostCasinoGamesForCategory(response);
        callback.onSuccess(gamesForCategoryResponse);
    }
}
