/*
 * Thin wrapper over android.util.Log that writes under the single tag "opal" with the caller's tag
 * as a prefix. The d, e and v methods have empty bodies, so only i, w and wMainLoop produce
 * output. wMainLoop posts the write to the main looper, so it runs later on the main thread.
 * logVolleyError routes through e and so writes nothing.
 */
package co.syvitro.opal.sdk.util.helper;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.android.volley.VolleyError;

public class LogHelper {

    // Debug logging is disabled
    public static void d(String tag, String text) {
    }

    // Error logging is disabled
    public static void e(String tag, String text) {
    }

    // Error logging is disabled
    public static void e(String tag, String message, Exception e) {
    }

    public static void i(String tag, String text) {
        if (!UtilitiesHelper.isEmpty(text)) {
            // Empty text is dropped here, while w still logs a placeholder message.
            Log.i("opal", tag + " : " + text);
        }
    }

    public static void w(String tag, String text) {
        if (!UtilitiesHelper.isEmpty(text)) {
            Log.w("opal", tag + " : " + text);
        } else {
            Log.w("opal", tag + " : " + "Exception with empty message");
        }
    }

    public static void wMainLoop(Context context, String tag, String text) {
        final String finalTag = tag;
        final String finalText = text;
        // The application context's looper is used so that any Context works; the lambda captures
        // the final copies of tag and text.
        new Handler(context.getApplicationContext().getMainLooper()).post(() -> {
            if (!UtilitiesHelper.isEmpty(finalText)) {
                Log.w("opal", finalTag + " : " + finalText);
            } else {
                Log.w("opal", finalTag + " : " + "Exception with empty message");
            }
        });
    }

    // Verbose logging is disabled
    public static void v(String tag, String text) {
    }

    public static void logVolleyError(String tag, VolleyError volleyError) {
        if (volleyError != null) {
            e(tag, "VolleyError: " + volleyError.toString());
        }
    }

}
