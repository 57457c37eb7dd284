package app.chat;

import app.db.UserProfile;

import io.realm.N;
import io.realm.Z;

class ChatProfileListener implements N<Z<UserProfile>> {
  final ProfilePresenter presenter;

  ChatProfileListener(ProfilePresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Shows only the first profile; an empty result leaves the view as it is.
   */
  @Override public void a(Z<UserProfile> element) {
    if (element.size() > 0) {
      presenter.getView().showProfile(element.get(0));
    }
  }
}
