/*
 * Reports a failed casino authenticated-play request: it logs the Volley error, then either passes
 * it to the callback's onFailure or, when RequestManager.isSessionExpired judges the session
 * expired for "casinoAuthPlay", hands the operation name, the callback and the original payload to
 * RequestManager.isForceLoggedOut.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvodex.mdjs.util.helpers.Logger;

class CasinoAuthPlayErrorListener implements Response.ErrorListener {
    final RequestManager requestManager;
    final APICallback callback;
    final String payload;

    CasinoAuthPlayErrorListener(RequestManager requestManager, APICallback apiCallback, String request) {
        this.requestManager = requestManager;
        this.callback = apiCallback;
        this.payload = request;
    }

    /**
     * Called when the request has failed.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(RequestManager.TAG, "VolleyError: " + error.toString());
        if (!requestManager.isSessionExpired(error, "casinoAuthPlay")) {
            callback.onFailure(error);
        } else {
            // On this branch onFailure is not called here, and the Object array carries the
            // payload first, then the callback.
            requestManager.isForceLoggedOut("casinoAuthPlay", callback, new Object[]{payload, callback});
        }
    }
}
