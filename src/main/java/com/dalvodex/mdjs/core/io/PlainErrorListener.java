/*
 * Logs every Volley error and forwards it unchanged to the callback's onFailure, with no
 * session-expiry check.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvodex.mdjs.util.helpers.Logger;

class PlainErrorListener implements Response.ErrorListener {
    final RequestManager requestManager;
    final APICallback callback;

    PlainErrorListener(RequestManager requestManager, APICallback apiCallback) {
        this.requestManager = requestManager;
        this.callback = apiCallback;
    }

    /**
     * Called when the request has failed.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(RequestManager.TAG, "VolleyError: " + error.toString());
        // Unlike the casino error listeners, an expired session is not told apart from other
        // failures here: the caller receives it as an ordinary error.
        callback.onFailure(error);
    }
}
