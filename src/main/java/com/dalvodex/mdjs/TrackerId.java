package com.dalvodex.mdjs;

/**
 * The analytics trackers the application hands out through {@link MDJSApplication#getTracker}.
 */
public enum TrackerId {
    /**
     * The tracker for the app's screens and events.
     */
    APP_TRACKER
}
