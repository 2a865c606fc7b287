/*
 * Forwards a JavaScript error string to Logger.e, whose body is empty.
 */
package com.dalvodex.mdjs.util.helpers;

public final class JsErrorHandler
{

    public static void handle(String error)
    {
        Logger.e("JsErrorHandler", error);
    }
}
