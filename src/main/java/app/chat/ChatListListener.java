/*
 * Realm listener for ChatPresenter2's chat query that passes the first chat's first member to the
 * view's showSetting.
 */
package app.chat;

import app.db.ChatMessage;
import app.db.UserProfile;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

class ChatListListener implements RealmChangeListener<RealmResults<ChatMessage>> {
  final ChatPresenter2 presenter;

  ChatListListener(ChatPresenter2 presenter) {
    this.presenter = presenter;
  }

  @Override public void onChange(RealmResults<ChatMessage> messages) {
    // An empty result, a null member list or an empty member list each skip the update instead of
    // failing.
    if (!messages.isEmpty()
        && messages.first().getMembers() != null
        && !messages.first().getMembers().isEmpty()) {
      UserProfile userProfile = (UserProfile) messages.first().getMembers().first();
      presenter.getView().showSetting(userProfile);
    }
  }
}
