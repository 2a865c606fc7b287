/*
 * Handles a failed document upload by logging the Volley error and showing a short toast; no
 * callback is involved.
 */
package com.dalvodex.mdjs.core.io;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalvodex.mdjs.util.helpers.Logger;

class UploadDocumentsErrorListener implements Response.ErrorListener {
    final RequestManager requestManager;

    UploadDocumentsErrorListener(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Logger.error(RequestManager.TAG, "VolleyError: " + volleyError.toString());
        // Duration 0 is Toast.LENGTH_SHORT, and the toast uses RequestManager's static context.
        Toast.makeText(RequestManager.context, "Failure", 0).show();
    }
}
