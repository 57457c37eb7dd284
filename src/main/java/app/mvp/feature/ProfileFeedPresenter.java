/*
 * Presenter contract for ProfileFeedView: show, hide and refresh the feed, open or close the
 * editor, and return a ConnectionState.
 */
package app.mvp.feature;

import app.mvp.BasePresenter;
import app.net.ConnectionState;

public interface ProfileFeedPresenter extends BasePresenter<ProfileFeedView> {
    ConnectionState getProfileModel();

    void showProfileFeed();

    void showEditor();

    void hideProfileFeed();

    void refreshFeed();

    void hideEditor();
}
