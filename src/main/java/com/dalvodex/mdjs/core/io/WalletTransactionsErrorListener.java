/*
 * Error path of the wallet transactions request. It logs the Volley error, reports ordinary
 * failures to the callback, and on session expiry gives RequestManager the query parameters and
 * the callback.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvodex.mdjs.util.helpers.Logger;

import org.json.JSONObject;

class WalletTransactionsErrorListener implements Response.ErrorListener {
    final RequestManager requestManager;
    final APICallback callback;
    /**
     * The JSON query the transactions request was made with, kept for the forced-logout argument
     * list.
     */
    final JSONObject params;

    WalletTransactionsErrorListener(RequestManager requestManager, APICallback callback, JSONObject params) {
        this.requestManager = requestManager;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Logger.error(RequestManager.TAG, "VolleyError: " + volleyError.toString());
        if (!this.requestManager.isSessionExpired(volleyError, "getWalletTransactions")) {
            this.callback.onFailure(volleyError);
        } else {
            // The params come first and the callback last.
            this.requestManager.isForceLoggedOut("getWalletTransactions", this.callback, new Object[]{this.params, this.callback});
        }
    }
}
