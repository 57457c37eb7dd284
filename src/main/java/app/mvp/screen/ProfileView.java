/*
 * View contract with a single call to show a UserProfile.
 */
package app.mvp.screen;

import app.mvp.BaseView;
import app.db.UserProfile;

public interface ProfileView extends BaseView {
    void showProfile(UserProfile userProfile);
}
