// Stand-in for the JavaScript evaluator library: only what this app calls.
package com.evgenii.jsevaluator;

import android.content.Context;
import android.webkit.WebView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds the (never loaded) WebView that callers reach through the mWebView field. Objects added
 * to it with addJavascriptInterface are recorded here and exposed to the scripts that
 * JsEvaluator runs in Rhino.
 */
public class WebViewWrapper {

    public WebView mWebView;

    private final Map<String, Object> interfaces = new LinkedHashMap<>();

    public WebViewWrapper(Context context) {
        mWebView = new InterfaceRecordingWebView(context, this);
    }

    public void addJavascriptInterface(Object object, String name) {
        synchronized (interfaces) {
            interfaces.put(name, object);
        }
    }

    /** A copy of the interfaces added so far, by script name. */
    public Map<String, Object> getJavascriptInterfaces() {
        synchronized (interfaces) {
            return new LinkedHashMap<>(interfaces);
        }
    }

    public void destroy() {
        synchronized (interfaces) {
            interfaces.clear();
        }
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
    }

    static final class InterfaceRecordingWebView extends WebView {
        private final WebViewWrapper wrapper;

        InterfaceRecordingWebView(Context context, WebViewWrapper wrapper) {
            super(context);
            this.wrapper = wrapper;
        }

        @Override
        public void addJavascriptInterface(Object object, String name) {
            super.addJavascriptInterface(object, name);
            wrapper.addJavascriptInterface(object, name);
        }
    }
}
