/*
 * Handles a successful user response. The JSON is logged under RequestManager.TAG and again as
 * Gson output under "AuthenticateLogin". JSONResponse.createJSONResponseForGetUser then wraps it
 * for the callback's onSuccess.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.util.helpers.Logger;

import org.json.JSONObject;

class GetUserSuccessListener implements Response.Listener<JSONObject> {
    final RequestManager requestManager;
    final APICallback callback;

    GetUserSuccessListener(RequestManager requestManager, APICallback callback) {
        this.requestManager = requestManager;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        Logger.error(RequestManager.TAG, response.toString());
        // Gson serializes the JSONObject instance itself, written at debug level under the
        // "AuthenticateLogin" tag.
        Logger.debug("AuthenticateLogin", new Gson().toJson(response));
        this.callback.onSuccess(JSONResponse.createJSONResponseForGetUser(response));
    }
}
