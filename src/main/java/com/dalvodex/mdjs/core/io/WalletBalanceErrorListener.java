/*
 * Error path of the wallet balance request. It logs the Volley error, reports ordinary failures to
 * the callback, and hands expired sessions to RequestManager's forced-logout handling.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvodex.mdjs.util.helpers.Logger;

class WalletBalanceErrorListener implements Response.ErrorListener {
    final RequestManager requestManager;
    final APICallback callback;

    WalletBalanceErrorListener(RequestManager requestManager, APICallback callback) {
        this.requestManager = requestManager;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Logger.error(RequestManager.TAG, "VolleyError: " + volleyError.toString());
        if (!this.requestManager.isSessionExpired(volleyError, "getWalletBalance")) {
            this.callback.onFailure(volleyError);
        } else {
            // The balance call takes no parameters, so only the callback goes into the argument
            // array.
            this.requestManager.isForceLoggedOut("getWalletBalance", this.callback, new Object[]{this.callback});
        }
    }
}
