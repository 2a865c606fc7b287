/*
 * Handles a successful casino demo-play response by logging the raw JSON, wrapping it with
 * JSONResponse's demo-play factory and passing the result to the callback's onSuccess.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.util.helpers.Logger;

import org.json.JSONObject;

class CasinoDemoPlayResponseListener implements Response.Listener<JSONObject> {
    final RequestManager requestManager;
    final APICallback callback;

    CasinoDemoPlayResponseListener(RequestManager requestManager, APICallback apiCallback) {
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
        JSONResponse demoPlayResponse = JSONResponse.createJSONResponseForPostCasinoDemoPlay(response);
        callback.onSuccess(demoPlayResponse);
    }
}
