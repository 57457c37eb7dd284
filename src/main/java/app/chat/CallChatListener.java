package app.chat;

import app.db.ChatMessage;
import app.db.UserProfile;

import io.realm.N;
import io.realm.Z;

class CallChatListener implements N<Z<ChatMessage>> {
  final CallPresenter presenter;

  CallChatListener(CallPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * An empty result leaves currentUser unchanged; otherwise the first chat's first member becomes
   * currentUser.
   */
  @Override public void a(Z<ChatMessage> chats) {
    if (!chats.isEmpty()) {
      presenter.currentUser = (UserProfile) chats.first().getMembers().first();
      presenter.getView().showItem(presenter.currentUser);
    }
  }
}
