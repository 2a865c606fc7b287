/*
 * Handles errors from the user request. Each error is logged twice, once as text and once as Gson
 * JSON. It then goes either to RequestManager.isForceLoggedOut or to the callback's onFailure.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.dalvodex.mdjs.util.helpers.Logger;

class GetUserErrorListener implements Response.ErrorListener {
    final RequestManager requestManager;
    final APICallback callback;

    GetUserErrorListener(RequestManager requestManager, APICallback callback) {
        this.requestManager = requestManager;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Logger.error(RequestManager.TAG, "VolleyError: " + volleyError.toString());
        // Gson serializes the whole VolleyError object and logs it under the separate
        // "AuthenticateLogin" tag.
        Logger.error("AuthenticateLogin", new Gson().toJson(volleyError));
        // A session expiry for "getUser" goes to isForceLoggedOut with only the callback, and the
        // early return keeps onFailure from also firing.
        if (this.requestManager.isSessionExpired(volleyError, "getUser")) {
            this.requestManager.isForceLoggedOut("getUser", this.callback, new Object[]{this.callback});
            return;
        }
        this.callback.onFailure(volleyError);
    }
}
