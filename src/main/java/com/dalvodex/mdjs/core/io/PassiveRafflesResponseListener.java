/*
 * Handles a successful passive-raffles response: the raw JSON is logged, turned into a
 * JSONResponse by the passive-raffles factory and handed to the callback's onSuccess.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.util.helpers.Logger;

import org.json.JSONObject;

class PassiveRafflesResponseListener implements Response.Listener<JSONObject> {
    final RequestManager requestManager;
    final APICallback callback;

    PassiveRafflesResponseListener(RequestManager requestManager, APICallback apiCallback) {
        this.requestManager = requestManager;
        this.callback = apiCallback;
    }

    /**
     * Called when a response is received.
     */
    @Override
    public void onResponse(JSONObject response) {
        Logger.error(RequestManager.TAG, response.toString());
        // No status or error field is checked here, so every JSON body Volley delivers reaches the
        // factory and is reported as success.
        JSONResponse rafflesResponse = JSONResponse.createJSONResponsePostPassiveRaffles(response);
        callback.onSuccess(rafflesResponse);
    }
}
