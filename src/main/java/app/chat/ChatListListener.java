package app.chat;

import app.db.ChatMessage;
import app.db.UserProfile;

import io.realm.N;
import io.realm.Z;

class ChatListListener implements N<Z<ChatMessage>> {
  final ChatPresenter2 presenter;

  ChatListListener(ChatPresenter2 presenter) {
    this.presenter = presenter;
  }

  /**
   * Checks for an empty result and for a null or empty member list before reading the first
   * member.
   */
  @Override public void a(Z<ChatMessage> messages) {
    if (!messages.isEmpty()
        && messages.first().getMembers() != null
        && !messages.first().getMembers().isEmpty()) {
      UserProfile userProfile = (UserProfile) messages.first().getMembers().first();
      presenter.getView().showSetting(userProfile);
    }
  }
}
