/*
 * Runs each Volley request over OkHttp. The request's timeout, headers, body and method are copied
 * onto an OkHttp request, which is executed synchronously. The status, every header value and the
 * body stream are then wrapped in Volley's HttpResponse.
 */
package com.dalvodex.mdjs.core.io;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The Volley network stack on OkHttp.
 */
public class OkHttpStack extends BaseHttpStack {

    /**
     * One client is shared across all requests, and each call derives a per-request copy from it.
     */
    private final OkHttpClient client = new OkHttpClient();

    public OkHttpStack(Context context) {
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // newBuilder keeps the shared client's connection pool. Only the connect and read timeouts
        // change, and both come from the Volley request's timeout in milliseconds.
        OkHttpClient timedClient = client.newBuilder()
                .connectTimeout(request.getTimeoutMs(), TimeUnit.MILLISECONDS)
                .readTimeout(request.getTimeoutMs(), TimeUnit.MILLISECONDS)
                .build();

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        // The request's headers are copied first, so additionalHeaders with the same key overwrite
        // them. For example, a request's Accept value loses to an Accept in additionalHeaders.
        Map<String, String> headers = new HashMap<>(request.getHeaders());
        headers.putAll(additionalHeaders);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // builder.header replaces any earlier value with the same name, so each name appears
            // once.
            builder.header(header.getKey(), header.getValue());
        }

        byte[] body = request.getBody();
        // A null body gives a null RequestBody, and the media type is parsed from the request's
        // body content type.
        RequestBody requestBody = body == null ? null : RequestBody.create(body, MediaType.parse(request.getBodyContentType()));
        switch (request.getMethod()) {
            // GET and HEAD send no body even if the request has one.
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.DELETE:
                // DELETE takes the body when there is one, and null otherwise.
                builder.delete(requestBody);
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.DEPRECATED_GET_OR_POST:
                // Without a body this legacy method becomes GET. With a body it falls through to
                // the default branch.
                if (requestBody == null) {
                    builder.get();
                    break;
                }
                // a body makes it a POST
            default:
                // PUT and PATCH keep their names, and every other method reaching this branch is
                // sent as POST.
                String method = Request.Method.PUT == request.getMethod() ? "PUT"
                        : Request.Method.PATCH == request.getMethod() ? "PATCH" : "POST";
                // builder.method needs a body for these methods, so an empty byte array with no
                // media type is used when the request had none.
                builder.method(method, requestBody != null ? requestBody : RequestBody.create(new byte[0], null));
        }

        // execute blocks the calling thread until the response arrives, and an IOException goes
        // back to Volley.
        Response response = timedClient.newCall(builder.build()).execute();
        List<Header> responseHeaders = new ArrayList<>();
        // Each name-value pair becomes its own Header, so repeated headers keep every value.
        for (String name : response.headers().names()) {
            for (String value : response.headers(name)) {
                responseHeaders.add(new Header(name, value));
            }
        }
        ResponseBody responseBody = response.body();
        // With no body, the response carries only status and headers.
        if (responseBody == null) {
            return new HttpResponse(response.code(), responseHeaders);
        }
        // contentLength is -1 when OkHttp does not know the length. The body's byte stream is
        // handed to Volley to read.
        return new HttpResponse(response.code(), responseHeaders, (int) responseBody.contentLength(), responseBody.byteStream());
    }
}
