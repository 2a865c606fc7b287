/*
 * A Volley string request that posts a prebuilt multipart body together with the boundary header
 * that matches it.
 */
package com.dalvodex.mdjs.core.io;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class UploadDocumentRequest extends StringRequest {
    final RequestManager requestManager;
    final String boundary;
    final String body;

    UploadDocumentRequest(RequestManager requestManager, String url, Response.Listener listener, Response.ErrorListener errorListener, String boundary, String body) {
        // Method code 1 is Volley's POST.
        super(1, url, listener, errorListener);
        this.requestManager = requestManager;
        this.boundary = boundary;
        this.body = body;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map hashMap = new HashMap();
        // The boundary must be the same string used to separate the parts inside body, or the
        // server cannot split the parts.
        hashMap.put("Content-Type", "multipart/form-data; boundary=" + this.boundary);
        hashMap.put("CANVASPROXY", "YOUR_CANVASPROXY_KEY");
        return hashMap;
    }

    @Override
    public byte[] getBody() {
        // The body string is sent as bytes, so any encoding of the parts has to be done before the
        // request is built.
        return this.body.getBytes();
    }
}
