/*
 * View contract with a single call to show settings for a UserProfile.
 */
package app.mvp.screen;

import app.mvp.BaseView;
import app.db.UserProfile;

public interface SettingsView extends BaseView {
    void showSetting(UserProfile userProfile);
}
