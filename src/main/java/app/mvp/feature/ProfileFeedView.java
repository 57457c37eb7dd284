/*
 * View contract for a profile feed. It has show and hide pairs for the avatar, stats, follower and
 * banner, plus an empty state, media from SearchCriteria, a count and a refresh.
 */
package app.mvp.feature;

import android.os.Bundle;

import app.mvp.BaseView;
import app.net.ConnectionState;
import app.ui.SearchCriteria;
import app.ui.UserProfile;

public interface ProfileFeedView extends BaseView {
    void restoreState(Bundle savedInstanceState);

    void showEmptyProfile();

    void showMedia(SearchCriteria criteria);

    void showCount(int size);

    void showAvatar();

    void hideAvatar();

    /**
     * Overloads BaseView.showDialog with a ConnectionState argument in place of a DialogModel.
     */
    void showDialog(ConnectionState networkState);

    void showStats();

    void hideStats();

    /**
     * Takes app.ui.UserProfile, a different type from the app.db.UserProfile used by the other
     * views.
     */
    void showFollower(UserProfile userProfiles);

    void hideFollower();

    void showBanner();

    void hideBanner();

    void refreshProfile();
}
