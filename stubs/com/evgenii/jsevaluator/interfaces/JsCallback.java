// Stand-in for the JavaScript evaluator library: only what this app calls.
package com.evgenii.jsevaluator.interfaces;

public interface JsCallback {
    void onResult(String result);

    void onError(String errorMessage);
}
