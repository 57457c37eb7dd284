package app.chat;

import android.os.Bundle;

import app.chat2.HistoryRealmManager;
import app.db.UserProfile;
import app.feature.BasePresenter;
import app.mvp.screen.ProfileView2;

import io.realm.K;
import io.realm.N;
import io.realm.Y;
import io.realm.Z;

/**
 * Shows one user's profile and keeps it current through a listener registered in restoreState and
 * removed in detachView.
 */
public class ProfilePresenter extends BasePresenter<ProfileView2> implements
    app.mvp.screen.ProfilePresenter {
  private K realm;
  private String userId;
  private Z<UserProfile> userResults;
  private N<Z<UserProfile>> userChangeListener = new ChatProfileListener(this);
  private final HistoryRealmManager realmManager;

  public ProfilePresenter(HistoryRealmManager realmManager) {
    this.realmManager = realmManager;
  }

  public static Bundle createArgs(String userId) {
    Bundle bundle = new Bundle();
    bundle.putString("EXTRA_USER_ID", userId);
    return bundle;
  }

  /**
   * Must run before detachView, which uses realm and userResults. A missing EXTRA_USER_ID leaves
   * userId null.
   */
  @Override public void restoreState(Bundle state) {
    this.userId = state.getString("EXTRA_USER_ID", null);
    this.realm = realmManager.getRealm();
    Y<UserProfile> queryBuilder = realm.b(UserProfile.class);
    userResults = queryBuilder.a("userId", userId).b();
    userResults.a(userChangeListener);
  }

  @Override public void detachView() {
    super.detachView();
    this.userResults.b(userChangeListener);
    this.realm.close();
  }
}
