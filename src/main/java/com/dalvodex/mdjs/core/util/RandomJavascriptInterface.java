package com.dalvodex.mdjs.core.util;

import android.webkit.JavascriptInterface;

/**
 * Exposed to WebView JavaScript; only methods marked with JavascriptInterface can be called from
 * there.
 */
public class RandomJavascriptInterface {

    /**
     * Create a new Instance
     */
    public RandomJavascriptInterface() {
    }

    /**
     * Create and Get a random number
     * <br/>
     * Using Java Math function
     *
     * @return A random generated value by JAVA
     */
    @JavascriptInterface
    public double randomNumber() {
        // Returns a value in the range from 0.0 up to, but not including, 1.0, as Math.random
        // does.
        return Math.random();
    }

}
