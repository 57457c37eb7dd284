/*
 * Realm listener for ProfilePresenter's user query that shows the first matching profile on each
 * change and ignores empty results.
 */
package app.chat;

import app.db.UserProfile;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

class ChatProfileListener implements RealmChangeListener<RealmResults<UserProfile>> {
  final ProfilePresenter presenter;

  ChatProfileListener(ProfilePresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void onChange(RealmResults<UserProfile> element) {
    if (element.size() > 0) {
      presenter.getView().showProfile(element.get(0));
    }
  }
}
