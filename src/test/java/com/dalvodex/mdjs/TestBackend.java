package com.dalvodex.mdjs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.VolleyError;
import com.dalvodex.mdjs.core.io.APICallback;
import com.dalvodex.mdjs.core.io.response.JSONResponse;

import java.io.UncheckedIOException;
import java.net.URI;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import server.LotteryBackend;

/**
 * Starts the lottery backend stand-in on the port of mdjs.backend.url (set for the tests in pom.xml, so
 * the app's URLs point at it whichever class loads first); waits for answers by running the main
 * looper, as the app sees them.
 */
public final class TestBackend {

    /**
     * This flag lives in one class loader, so a test in another Robolectric sandbox sees it false
     * again; the catch below covers that second start.
     */
    private static boolean started;

    public static synchronized void start() {
        if (!started) {
            // Only the port of the URL is used. URI.getPort gives -1 when the URL names no port.
            int port = URI.create(System.getProperty("mdjs.backend.url")).getPort();
            try {
                LotteryBackend.start(port);
            } catch (UncheckedIOException alreadyRunning) {
                // another Robolectric sandbox of this JVM started it
            }
            // Set even when the start threw, so later calls in this sandbox do not try again.
            started = true;
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // The condition is checked before each idle, so one already true returns after the final
        // idle without sleeping.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            // Callbacks reach the test only when posted main-looper work runs. The sleep gives the
            // network thread time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs work still queued when the condition turned true, so the caller sees its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A callback that keeps the answer, response or error, in outcome[0]. */
    public static APICallback into(Object[] outcome) {
        return new APICallback() {
            @Override
            public void onSuccess(JSONResponse response) {
                outcome[0] = response;
            }

            @Override
            public void onFailure(VolleyError error) {
                outcome[0] = error;
            }
        };
    }

    /** The answer, response or error, to one RequestManager call. */
    public static Object answer(Consumer<APICallback> call) {
        Object[] outcome = new Object[1];
        call.accept(into(outcome));
        // A success carrying a null response leaves the slot empty, and this ends in the
        // ten-second timeout.
        waitFor(() -> outcome[0] != null);
        return outcome[0];
    }
}
