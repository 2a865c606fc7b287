/*
 * Error path of the user limits update. It logs the Volley error, sends ordinary failures to the
 * callback, and on session expiry gives RequestManager the original limits payload and the
 * callback.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvodex.mdjs.util.helpers.Logger;

import org.json.JSONObject;

class UpdateUserLimitsErrorListener implements Response.ErrorListener {
    final RequestManager requestManager;
    final APICallback callback;
    final JSONObject params;

    UpdateUserLimitsErrorListener(RequestManager requestManager, APICallback callback, JSONObject params) {
        this.requestManager = requestManager;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Logger.error(RequestManager.TAG, "VolleyError: " + volleyError.toString());
        if (!this.requestManager.isSessionExpired(volleyError, "updateUserLimits")) {
            this.callback.onFailure(volleyError);
        } else {
            // The argument array carries the same params object the request was built with; no
            // copy is made here.
            this.requestManager.isForceLoggedOut("updateUserLimits", this.callback, new Object[]{this.params, this.callback});
        }
    }
}
