/*
 * Realm change listener for the chat's attachment query. When a view is attached, it shows the
 * messages together with the current user id, the presenter's item listener and the change set.
 * When the results are empty, it shows the chat history view instead.
 */
package app.chat;

import app.db.Attachment;
import timber.log.Timber;

class MessagesChangeListener implements io.realm.OrderedRealmCollectionChangeListener<io.realm.RealmResults<Attachment>> {
  final ChatPresenter presenter;

  MessagesChangeListener(ChatPresenter p) {
    presenter = p;
  }

  @Override
  public void onChange(io.realm.RealmResults<Attachment> messages, io.realm.OrderedCollectionChangeSet changeSet) {
    Timber.d("Chat messages loaded");
    // Without an attached view, the change is only logged.
    if (presenter.getView() != null) {
      if (messages.size() > 0) {
        presenter.getView().showGroup(presenter.currentUserId, messages, presenter.eventListener, changeSet);
        Timber.d("Realm Changeset :" + changeSet);
      } else {
        presenter.getView().showChatHistory();
      }
    }
  }
}
