/*
 * Success listener for saving coupon favorite numbers: it logs the raw reply and signals
 * completion to the callback.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.dalvodex.mdjs.util.helpers.Logger;

import org.json.JSONObject;

class SaveCouponFavoriteNumbersSuccessListener implements Response.Listener<JSONObject> {
    final RequestManager requestManager;
    final APICallback callback;

    SaveCouponFavoriteNumbersSuccessListener(RequestManager requestManager, APICallback callback) {
        this.requestManager = requestManager;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response) {
        Logger.error(RequestManager.TAG, response.toString());
        // The response body is not parsed and the callback only gets null, so callers must treat
        // success as a bare signal.
        this.callback.onSuccess(null);
    }
}
