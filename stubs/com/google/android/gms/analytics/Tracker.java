// Stand-in for com.google.android.gms.analytics.Tracker (play-services-analytics, not served by the
// registries reachable here): keeps the hits it is sent in memory, stamped with the tracking id and
// the current screen name; nothing goes over the network.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final String trackingId;
    private String screenName;
    private final List<Map<String, String>> hits = new ArrayList<>();

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    // The setting is kept; the stand-in installs no crash handler, so no exception hits are made.
    private boolean exceptionReporting;

    public void enableExceptionReporting(boolean enable) {
        this.exceptionReporting = enable;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public synchronized void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>();
        hit.put("&tid", trackingId);
        if (screenName != null) {
            hit.put("&cd", screenName);
        }
        hit.putAll(params);
        hits.add(hit);
    }
}
