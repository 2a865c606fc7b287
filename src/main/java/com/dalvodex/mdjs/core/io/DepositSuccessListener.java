/*
 * Handles a successful deposit. onResponse logs the raw JSON at error level under
 * RequestManager.TAG, builds a JSONResponse with the post-deposit builder, and passes it to the
 * callback's onSuccess.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.dalvodex.mdjs.core.io.response.JSONResponse;
import com.dalvodex.mdjs.util.helpers.Logger;

import org.json.JSONObject;

class DepositSuccessListener implements Response.Listener<JSONObject> {
    final RequestManager requestManager;
    final APICallback callback;

    DepositSuccessListener(RequestManager requestManager, APICallback callback) {
        this.requestManager = requestManager;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        Logger.error(RequestManager.TAG, response.toString());
        this.callback.onSuccess(JSONResponse.createJSONResponseForPostDeposit(response));
    }
}
