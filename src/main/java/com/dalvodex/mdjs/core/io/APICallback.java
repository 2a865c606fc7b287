package com.dalvodex.mdjs.core.io;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.response.JSONResponse;

/**
 * Receives the outcome of a {@link RequestManager} call: the parsed response, or the Volley error.
 */
public interface APICallback {

    /**
     * The callers shown cast the response to the subtype they expect.
     */
    void onSuccess(JSONResponse response);

    void onFailure(VolleyError error);
}
