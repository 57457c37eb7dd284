/*
 * View contract for the splash screen: show a UserProfile, hide the loading state, set an online
 * flag, show ItemDetails with a DetailsCallback, and restore from a Bundle.
 */
package app.mvp.screen;

import android.os.Bundle;

import app.mvp.BaseView;
import app.db.UserProfile;
import app.mvp.feature.DetailsCallback;
import app.mvp.feature.ItemDetails;

public interface SplashView extends BaseView {
    void showItem(UserProfile userProfile);

    void hideLoadingState();

    void setOnline(boolean online);

    void showDetails(ItemDetails details, DetailsCallback detailsCallback);

    void restoreState(Bundle savedInstanceState);
}
