/*
 * A Volley JSON request that sends the stored login cookie on every call. It also stores the
 * cookie from any Set-Cookie response header, so that later requests and showPaymentPage use it.
 */
package com.dalvodex.mdjs.core.io;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.dalvodex.mdjs.util.helpers.AppPreferences;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A JSON request that carries the session cookie the backend sets at login, kept in
 * {@link AppPreferences#getLoginCookie(Context)}.
 */
public class APIJsonObjectRequest extends JsonObjectRequest {

    private final Context context;

    public APIJsonObjectRequest(Context context, int method, String url, JSONObject jsonRequest,
                                Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        // Only the application context is kept, so a queued request holds no reference to the
        // activity that built it.
        this.context = context.getApplicationContext();
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map on each call; without a stored cookie, the request goes out with no extra
        // headers.
        Map<String, String> headers = new HashMap<>();
        String cookie = AppPreferences.getLoginCookie(context);
        if (cookie != null) {
            headers.put("Cookie", cookie);
        }
        return headers;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        String setCookie = response.headers == null ? null : response.headers.get("Set-Cookie");
        if (setCookie != null) {
            // Only the name=value part is kept; for example "SID=abc; Path=/; HttpOnly" is stored
            // as "SID=abc".
            AppPreferences.setLoginCookie(context, setCookie.split(";")[0]);
        }
        return super.parseNetworkResponse(response);
    }
}
