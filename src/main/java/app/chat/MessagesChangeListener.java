package app.chat;

import app.db.Attachment;
import n.a.b_2;

/**
 * Drops updates while no view is attached. An empty result shows the chat history instead of the
 * message group.
 */
class MessagesChangeListener implements io.realm.G<io.realm.Z<Attachment>> {
  final ChatPresenter presenter;

  MessagesChangeListener(ChatPresenter p) {
    presenter = p;
  }

  @Override
  public void a(io.realm.Z<Attachment> messages, io.realm.F changeSet) {
    b_2.a("Chat messages loaded");
    if (presenter.getView() != null) {
      if (messages.size() > 0) {
        presenter.getView().showGroup(presenter.currentUserId, messages, presenter.eventListener, changeSet);
        b_2.a("Realm Changeset :" + changeSet);
      } else {
        presenter.getView().showChatHistory();
      }
    }
  }
}
