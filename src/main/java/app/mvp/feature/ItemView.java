/*
 * View contract for a list of UserProfile entries. It shows the list with an InterstitialCallback,
 * restores from a Bundle, shows a count and a title, sets the current index, and hides the list.
 */
package app.mvp.feature;

import android.os.Bundle;

import app.mvp.BaseView;
import app.db.UserProfile;
import app.ads.InterstitialCallback;

import java.util.List;

public interface ItemView extends BaseView {
    void showItems(List<UserProfile> userProfileList, InterstitialCallback debouncedCallback);

    void restoreState(Bundle savedInstanceState);

    void showItemCount(int count);

    void showItemTitle(String title);

    void setItemIndex(int index);

    void hideItems();
}
