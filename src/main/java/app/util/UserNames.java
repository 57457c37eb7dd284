package app.util;

import android.content.Context;

import app.feature.StringResources;
import app.db.UserProfile;
import app.db.ChatMessage;

public class UserNames {

  /**
   * Only the first member is read, so an empty member list fails here.
   */
  public static String getDisplayName(ChatMessage chatMessage, Context context) {
    UserProfile member = chatMessage.getMembers().get(0);
    // A null or empty screen name falls back to the default user label.
    if (member.getScreenName() != null && !member.getScreenName().isEmpty()) {
      return member.getScreenName();
    }
    return context.getString(StringResources.melon_user);
  }
}
