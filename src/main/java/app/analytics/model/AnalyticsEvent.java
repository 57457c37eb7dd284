/*
 * Holds one analytics event, serialized by Gson under the JSON keys given in each SerializedName
 * annotation. The constructor fixes the event, category and referrer and stamps the creation time.
 * Screen and client metadata stay null until their setters are called.
 */
package app.analytics.model;

import analytics.service.required.Required;
import com.google.gson.annotations.SerializedName;

public class AnalyticsEvent {

    @Required
    @SerializedName("event")
    private final String event;
    @Required
    @SerializedName("category")
    private final String category;
    @Required
    @SerializedName("timestamp")
    private final long timestamp;
    @Required
    @SerializedName("referrer")
    private final String referrer;
    @Required
    @SerializedName("screen")
    private String screen;
    @Required
    @SerializedName("meta")
    private ClientInfo meta;

    public AnalyticsEvent(final String event, final String category,
                          final String referrer) {
        this.event = event;
        this.category = category;
        // Milliseconds since the epoch at construction, not at send time.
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
