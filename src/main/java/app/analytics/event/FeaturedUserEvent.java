/*
 * Analytics event for the FEATURED_USERS screen with a caller-chosen event type. Its data payload
 * holds one featured user id, serialized as featured_user_id and marked Required. The label and
 * value are left null.
 */
package app.analytics.event;

import analytics.service.required.Required;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsScreen;

public class FeaturedUserEvent extends AnalyticsEvent {
    public FeaturedUserEvent(String eventType, String featuredUserId) {
        super(eventType, AnalyticsScreen.FEATURED_USERS.name(), null, null);
        this.data = new FeaturedUserData(featuredUserId);
    }

    class FeaturedUserData extends AnalyticsEvent.EventData {
        @Required
        @com.google.gson.annotations.SerializedName("featured_user_id")
        String featuredUserId;

        public FeaturedUserData(String featuredUserId) {
            this.featuredUserId = featuredUserId;
        }
    }
}
