/*
 * Wraps a list of events into one Gson payload stamped with the batch creation time in
 * milliseconds. The list reference is stored as given.
 */
package app.analytics.model;

import java.util.List;

import analytics.service.required.Required;
import com.google.gson.annotations.SerializedName;

public class EventBatch {
    @Required
    @SerializedName("events")
    private final List<AnalyticsEvent> events;

    @Required
    @SerializedName("timestamp")
    private final long timestamp;

    public EventBatch(final List<AnalyticsEvent> events) {
        this.events = events;
        this.timestamp = System.currentTimeMillis();
    }
}
