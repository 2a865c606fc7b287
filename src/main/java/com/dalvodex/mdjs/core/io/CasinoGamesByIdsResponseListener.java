/*
 * Handles a successful response to a request for casino games by their ids: the raw JSON is
 * logged, wrapped by the games-by-ids factory of JSONResponse and passed to the callback's
 * onSuccess.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.util.helpers.Logger;

import org.json.JSONObject;

class CasinoGamesByIdsResponseListener implements Response.Listener<JSONObject> {
    final RequestManager requestManager;
    final APICallback callback;

    CasinoGamesByIdsResponseListener(RequestManager requestManager, APICallback apiCallback) {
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
        JSONResponse gamesByIdsResponse = JSONResponse.createJSONResponseForPostCasinoGamesByIds(response);
        callback.onSuccess(gamesByIdsResponse);
    }
}
