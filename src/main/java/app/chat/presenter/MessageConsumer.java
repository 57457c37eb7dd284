/*
 * Rx callback that forwards each profile emitted by the profile stream to the presenter's
 * displayMessage.
 */
package app.chat.presenter;

import app.ui.UserProfile;
import io.reactivex.functions.Consumer;

class MessageConsumer implements Consumer<UserProfile> {
  final ChatPresenter presenter;

  MessageConsumer(ChatPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(UserProfile t) throws Exception {
    presenter.displayMessage(t);
  }
}
