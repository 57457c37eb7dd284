/*
 * View contract for a feed of UserProfile entries that also renders ad content through a
 * NativeAdCallback. It shows empty and loading states, saves and restores a Bundle, and shows
 * groups of ItemDetails with a DetailsCallback.
 */
package app.mvp.feature;

import android.os.Bundle;

import app.mvp.BaseView;
import app.db.UserProfile;
import app.ads.AdContainer;
import app.ads.AdErrorCallback;
import app.ads.NativeAdCallback;

import com.mopub.nativeads.ViewBinder;

import java.util.List;

public interface FeedView extends BaseView {
    void showItems(List<UserProfile> userProfileList, AdErrorCallback debouncedCallback);

    void showEmptyFeed();

    void showAdContent(AdContainer adContainer, NativeAdCallback nativeAdCallback);

    void showLoadingFeed();

    void restoreState(Bundle savedInstanceState);

    void saveState(Bundle outState);

    /**
     * Returns the view's MoPub ViewBinder.
     */
    ViewBinder getViewBinder();

    void showGroups(List<ItemDetails> details, DetailsCallback detailsCallback);
}
