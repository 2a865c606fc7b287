package com.dalvodex.mdjs;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.google.android.gms.analytics.Tracker;
import com.dalvodex.mdjs.core.util.parser.JsonParser;

import java.util.HashMap;

/**
 * The application: it keeps one analytics tracker per {@link TrackerId} for the whole process.
 */
public class MDJSApplication extends Application {

    private final HashMap<TrackerId, Tracker> trackers = new HashMap<TrackerId, Tracker>();

    @Override
    public void onCreate() {
        super.onCreate();
        // The configuration parser and the forced logout in RequestManager use these
        // application-wide contexts, whichever screen the app starts from.
        JsonParser.setmContext(getApplicationContext());
        // Initialized here so the Facebook SDK is ready before any activity uses it.
        FacebookSdk.sdkInitialize(getApplicationContext());
    }

    /**
     * Built on first use and reused afterwards, so every screen reports through the same tracker.
     */
    public synchronized Tracker getTracker(TrackerId trackerId) {
        // synchronized keeps two threads from building two trackers for one id.
        if (!trackers.containsKey(trackerId)) {
            trackers.put(trackerId, new Tracker());
        }
        return trackers.get(trackerId);
    }
}
