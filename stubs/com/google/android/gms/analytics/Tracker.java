// Stand-in for Google Play services (analytics): records the hits sent, in the public list hits; nothing leaves the process.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    /** Every hit sent, in order, each with the tracker's screen name ("&cd") added when one is set. */
    public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

    private String screenName;

    public Tracker() {
    }

    /** Kept on the tracker and added to every later hit that has no screen name of its own. */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<String, String>(params);
        if (screenName != null && !hit.containsKey("&cd")) {
            hit.put("&cd", screenName);
        }
        hits.add(hit);
    }
}
