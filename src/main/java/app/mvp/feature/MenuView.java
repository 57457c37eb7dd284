/*
 * View contract for a menu: Bundle save and restore, a separate resume hook, item visibility,
 * search and user flags, enabling, and access to the host Activity.
 */
package app.mvp.feature;

import android.app.Activity;
import android.os.Bundle;

import app.mvp.BaseView;

public interface MenuView extends BaseView {
    void saveState(Bundle outState);

    void restoreState(Bundle savedInstanceState);
    void onResumeState(Bundle savedInstanceState);

    void showMenuItems();

    void hideMenuItems();

    void setMenuState(boolean hasSearch, boolean hasUser);

    void setMenuEnabled(boolean enabled);

    Activity getActivity();
}
