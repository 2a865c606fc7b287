/*
 * Offers Android-style short methods and the long aliases debug, error and verbose, which delegate
 * to them. Callers can keep their logging calls in place while nothing is written.
 */
package com.dalvodex.mdjs.util.helpers;

// Logging is disabled: every method is a no-op.
public final class Logger {

    public static void d(String Tag, String message) {
    }

    public static void e(String Tag, String message) {
    }

    public static void i(String Tag, String message) {
    }

    public static void v(String Tag, String message) {
    }

    public static void debug(String tag, String message) { d(tag, message); }

    public static void error(String tag, String message) { e(tag, message); }

    public static void verbose(String tag, String message) { v(tag, message); }
}
