// Stand-in for the Facebook SDK (app events): records app activations in memory; nothing is sent.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppEventsLogger {

    private static final List<String> EVENTS = new ArrayList<>();

    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
        record("activateApp");
    }

    public static void activateApp(Context context, String applicationId) {
        record("activateApp:" + applicationId);
    }

    /** The events recorded so far, oldest first. */
    public static synchronized List<String> getRecordedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(EVENTS));
    }

    public static synchronized void clearRecordedEvents() {
        EVENTS.clear();
    }

    private static synchronized void record(String event) {
        EVENTS.add(event);
    }
}
