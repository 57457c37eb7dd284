package app.analytics.model;

import java.util.List;

import analytics.service.required.Required;
import d.c.c.a.c_2;

public class EventBatch {
    @Required
    @c_2("events")
    private final List<AnalyticsEvent> events;

    @Required
    @c_2("timestamp")
    private final long timestamp;

    /**
     * The batch timestamp is taken when the batch is built, separately from each event's own
     * timestamp.
     */
    public EventBatch(final List<AnalyticsEvent> events) {
        this.events = events;
        this.timestamp = System.currentTimeMillis();
    }
}
