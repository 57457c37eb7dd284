/*
 * Analytics event for the CHAT_LIST screen with a caller-chosen event type. Its data payload holds
 * one user id, serialized as user_id and marked with the uploader's Required annotation.
 */
package app.analytics.event;

import analytics.service.required.Required;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsScreen;

public class ChatListEvent extends AnalyticsEvent {
  public ChatListEvent(String eventType, String userId) {
    super(eventType, AnalyticsScreen.CHAT_LIST.name(), null, null);
    data = new UserIdData(userId);
  }

  class UserIdData extends AnalyticsEvent.EventData {
    @Required
    @com.google.gson.annotations.SerializedName("user_id")
    String userId;

    public UserIdData(String userId) {
      this.userId = userId;
    }
  }
}
