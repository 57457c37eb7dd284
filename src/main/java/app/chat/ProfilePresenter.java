/*
 * Shows a stored user profile on a profile view: restoreState opens a Realm and starts an async
 * query for the user id from its Bundle, ChatProfileListener shows the first match on each change,
 * and detachView removes that listener and closes the Realm, so restoreState must come first.
 */
package app.chat;

import android.os.Bundle;

import app.chat2.HistoryRealmManager;
import app.db.UserProfile;
import app.feature.BasePresenter;
import app.mvp.screen.ProfileView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class ProfilePresenter extends BasePresenter<ProfileView> implements
    app.mvp.screen.ProfilePresenter {
  private Realm realm;
  private String userId;
  private RealmResults<UserProfile> userResults;
  private RealmChangeListener<RealmResults<UserProfile>> userChangeListener = new ChatProfileListener(this);
  private final HistoryRealmManager realmManager;

  public ProfilePresenter(HistoryRealmManager realmManager) {
    this.realmManager = realmManager;
  }

  public static Bundle createArgs(String userId) {
    Bundle bundle = new Bundle();
    bundle.putString("EXTRA_USER_ID", userId);
    return bundle;
  }

  @Override public void restoreState(Bundle state) {
    // A missing key leaves userId null.
    this.userId = state.getString("EXTRA_USER_ID", null);
    this.realm = realmManager.getRealm();
    RealmQuery<UserProfile> queryBuilder = realm.where(UserProfile.class);
    userResults = queryBuilder.equalTo("userId", userId).findAllAsync();
    userResults.addChangeListener(userChangeListener);
  }

  @Override public void detachView() {
    super.detachView();
    this.userResults.removeChangeListener(userChangeListener);
    this.realm.close();
  }
}
