package app.chat;

import app.ui.UserProfile;

import f.b.e.f_2;

class StateConsumer implements f_2<UserProfile> {
  final CallPresenter presenter;

  StateConsumer(CallPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Keeps the latest state; showUsername reads its i field as the sender name.
   */
  @Override public void accept(UserProfile state) throws Exception {
    presenter.currentChatState = state;
  }
}
