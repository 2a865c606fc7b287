// Stand-in for the JavaScript evaluator library: only what this app calls.
package com.evgenii.jsevaluator;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evgenii.jsevaluator.interfaces.JsCallback;

import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

import java.util.Map;

/**
 * Runs JavaScript in Mozilla Rhino (interpreted mode) instead of a WebView. The script runs on
 * the calling thread; its completion value (the value of the last expression statement, as a
 * JavaScript string) or the error message is posted to the callback on the main thread.
 * Each call gets a fresh global scope holding the interfaces added to the wrapper's WebView.
 */
public class JsEvaluator {

    private final WebViewWrapper webViewWrapper;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public JsEvaluator(Context context) {
        webViewWrapper = new WebViewWrapper(context);
    }

    public WebViewWrapper getWebViewWrapper() {
        return webViewWrapper;
    }

    public void evaluate(String js, final JsCallback callback) {
        String result = null;
        String error = null;
        org.mozilla.javascript.Context cx = org.mozilla.javascript.Context.enter();
        try {
            cx.setOptimizationLevel(-1);
            cx.setLanguageVersion(org.mozilla.javascript.Context.VERSION_ES6);
            cx.getWrapFactory().setJavaPrimitiveWrap(false);
            Scriptable scope = cx.initStandardObjects();
            for (Map.Entry<String, Object> entry : webViewWrapper.getJavascriptInterfaces().entrySet()) {
                ScriptableObject.putProperty(scope, entry.getKey(),
                        org.mozilla.javascript.Context.javaToJS(entry.getValue(), scope));
            }
            Object value = cx.evaluateString(scope, js, "JsEvaluator", 1, null);
            result = org.mozilla.javascript.Context.toString(value);
        } catch (RhinoException e) {
            error = e.getMessage();
        } catch (RuntimeException e) {
            error = String.valueOf(e);
        } finally {
            org.mozilla.javascript.Context.exit();
        }
        if (callback == null) return;
        final String finalResult = result;
        final String finalError = error;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (finalError != null) callback.onError(finalError);
                else callback.onResult(finalResult);
            }
        });
    }

    public void destroy() {
        webViewWrapper.destroy();
    }
}
