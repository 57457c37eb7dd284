package app.chat;

import app.ui.SearchCriteria;

import f.b.e.f_2;

class ProfileUpdateConsumer implements f_2<SearchCriteria> {
  final VideoChatPresenter presenter;

  ProfileUpdateConsumer(VideoChatPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Updates that arrive while no view is attached are dropped.
   */
  @Override public void accept(SearchCriteria profile) throws Exception {
    if (presenter.getView() != null) presenter.getView().showSearchCriteria(profile);
  }
}
