/*
 * Non-direct-mode Realm listener for CallPresenter: on each change to the user query it stores and
 * shows the first profile, and empty results change nothing.
 */
package app.chat;

import app.db.UserProfile;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

class CallProfileListener implements RealmChangeListener<RealmResults<UserProfile>> {
  final CallPresenter presenter;

  CallProfileListener(CallPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onChange(RealmResults<UserProfile> profiles) {
    if (profiles.size() > 0) {
      presenter.currentUser = profiles.get(0);
      presenter.getView().showItem(profiles.get(0));
    }
  }
}
