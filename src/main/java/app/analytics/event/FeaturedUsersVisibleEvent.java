/*
 * FEATURED_USERS event with the fixed type USERS_VISIBLE. Its data holds the whole list of visible
 * featured user ids under featured_user_ids. The list reference is stored as given, so changes
 * made to it before serialization show up in the payload.
 */
package app.analytics.event;

import analytics.service.required.Required;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsScreen;

import java.util.List;

public class FeaturedUsersVisibleEvent extends AnalyticsEvent {
    public FeaturedUsersVisibleEvent(List<String> featuredUserIds) {
        super("USERS_VISIBLE", AnalyticsScreen.FEATURED_USERS.name(), null, null);
        this.data = new FeaturedUserIdsData(featuredUserIds);
    }

    class FeaturedUserIdsData extends AnalyticsEvent.EventData {
        @Required
        @com.google.gson.annotations.SerializedName("featured_user_ids")
        List<String> featuredUserIds;

        public FeaturedUserIdsData(List<String> featuredUserIds) {
            this.featuredUserIds = featuredUserIds;
        }
    }
}
