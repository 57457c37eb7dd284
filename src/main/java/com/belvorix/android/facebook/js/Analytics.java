/*
 * Exposes a global analytics object to scripts in a V8 runtime so they can set a Google Analytics
 * tracking ID and send events. setTrackingID has to run before gaEvent; until it does, each event
 * is logged as an error and dropped. gaEvent copies category, name, label and value from a script
 * object onto one event hit, and it skips fields that are absent or empty.
 */
package com.belvorix.android.facebook.js;

import android.content.Context;
import android.util.Log;

import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Object;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class Analytics {

    /**
     * Stays null until setTrackingID is called, and each later call replaces it with a new
     * tracker.
     */
    private Tracker tracker;
    private Context context;

    private Analytics(Context context) {
        this.context = context;
    }

    static void register (V8 runtime, Context context) {
        Analytics analytics = new Analytics(context);
        V8Object analyticsObject = new V8Object(runtime);
        runtime.add("analytics", analyticsObject);

        analyticsObject.registerJavaMethod(analytics, "setTrackingID", "setTrackingID", new Class[] { String.class });
        analyticsObject.registerJavaMethod(analytics, "gaEvent", "gaEvent", new Class[] { V8Object.class });
        // Releasing drops only this Java handle; the runtime still holds the object through the
        // global analytics property.
        analyticsObject.release();
    }

    public void gaEvent(V8Object event) {
        if (tracker == null) {
            Log.e(Console.LOG_TAG, "Attempt to send event while tracker was null");
            return;
        }
        final String category = event.contains("category") ? event.getString("category") : null;
        final String name = event.contains("name") ? event.getString("name") : null;
        final String label = event.contains("label") ? event.getString("label") : null;
        final Integer intValue = event.contains("value") ? event.getInteger("value") : null;
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();

        if (category != null && !category.isEmpty()) {
            builder.setCategory(category);
        }

        // The script's name field is sent as the event action.
        if (name != null && !name.isEmpty()) {
            builder.setAction(name);
        }

        if (label != null && !label.isEmpty()) {
            builder.setLabel(label);
        }

        // A value of 0 is still sent; only a missing value field leaves it unset.
        if (intValue != null) {
            builder.setValue(intValue.intValue());
        }

        tracker.send(builder.build());
    }

    public void setTrackingID(String id) {
        this.tracker = GoogleAnalytics.getInstance(this.context).newTracker(id);
        this.tracker.enableExceptionReporting(false);
    }
}
