/*
 * Takes the same steps as CasinoDemoPlayResponseListener: it logs the raw JSON, builds a
 * JSONResponse with the demo-play factory and hands it to the callback's onSuccess.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.util.helpers.Logger;

import org.json.JSONObject;

class CasinoDemoPlayResponseListener2 implements Response.Listener<JSONObject> {
    final RequestManager requestManager;
    final APICallback callback;

    CasinoDemoPlayResponseListener2(RequestManager requestManager, APICallback apiCallback) {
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
