/*
 * Passes each SearchCriteria value to VideoChatPresenter's view as call state, dropping it when no
 * view is attached.
 */
package app.chat;

import app.ui.SearchCriteria;

import io.reactivex.functions.Consumer;

class ProfileUpdateConsumer implements Consumer<SearchCriteria> {
  final VideoChatPresenter presenter;

  ProfileUpdateConsumer(VideoChatPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(SearchCriteria profile) throws Exception {
    if (presenter.getView() != null) presenter.getView().setCallState(profile);
  }
}
