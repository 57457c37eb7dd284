/*
 * Keeps CallPresenter's currentUser in step with its direct-mode chat query by storing the first
 * chat's first member and showing it on the view.
 */
package app.chat;

import app.db.ChatMessage;
import app.db.UserProfile;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

class CallChatListener implements RealmChangeListener<RealmResults<ChatMessage>> {
  final CallPresenter presenter;

  CallChatListener(CallPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onChange(RealmResults<ChatMessage> chats) {
    // When the query finds no chat with the requested id, currentUser and the view stay unchanged.
    if (!chats.isEmpty()) {
      presenter.currentUser = (UserProfile) chats.first().getMembers().first();
      presenter.getView().showItem(presenter.currentUser);
    }
  }
}
