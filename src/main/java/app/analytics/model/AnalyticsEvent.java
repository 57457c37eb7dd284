package app.analytics.model;

import analytics.service.required.Required;
import d.c.c.a.c_2;

/**
 * One tracked event. The timestamp is fixed when the event is built. Screen and meta stay null
 * until their setters run.
 */
public class AnalyticsEvent {

    @Required
    @c_2("event")
    private final String event;
    @Required
    @c_2("category")
    private final String category;
    @Required
    @c_2("timestamp")
    private final long timestamp;
    @Required
    @c_2("referrer")
    private final String referrer;
    @Required
    @c_2("screen")
    private String screen;
    @Required
    @c_2("meta")
    private ClientInfo meta;

    public AnalyticsEvent(final String event, final String category,
                          final String referrer) {
        this.event = event;
        this.category = category;
        this.timestamp = System.currentTimeMillis();
        this.referrer = referrer;
    }

    public void setScreen(final String screen) {
        this.screen = screen;
    }

    public void setMeta(final ClientInfo clientInfo) {
        this.meta = clientInfo;
    }
}
