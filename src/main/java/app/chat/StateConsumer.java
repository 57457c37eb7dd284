/*
 * Stores each value from the user profile stream as CallPresenter's currentChatState, which
 * showUsername later reads.
 */
package app.chat;

import app.ui.UserProfile;

import io.reactivex.functions.Consumer;

class StateConsumer implements Consumer<UserProfile> {
  final CallPresenter presenter;

  StateConsumer(CallPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(UserProfile state) throws Exception {
    presenter.currentChatState = state;
  }
}
