/*
 * Shows a carousel of featured user profiles that opens at a page passed in through the fragment
 * arguments. newInstance stores that page and onStart copies it into positionOffset. showItems
 * then jumps the list to that page and binds the profile at currentIndex. After that, each page
 * change binds that profile and reports a swipe event. When the carousel settles, the presenter
 * shows its loader and positionOffset is set to -1, so the next list it delivers is not scrolled
 * back to the saved page.
 */
package com.zaltevia.melon.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltevia.melon.dagger.FragmentComponent;
import com.melontechnologies.melon.R;

import app.mvp.BaseView;
import app.mvp.feature.ProfileScreenFullView;
import app.mvp.feature.ProfileScreenPresenterBase;
import app.ads.InterstitialCallback;
import app.db.UserProfile;
import app.analytics.event.FeaturedUserEvent;

import java.util.List;

public class FeaturedUsersFragment extends CarouselFragment<ProfileScreenPresenterBase, ProfileScreenFullView> implements ProfileScreenFullView {
    /**
     * Start page shared by onStart (sets it), showItems (uses it) and onCarouselSettled (disables
     * it with -1).
     */
    private int positionOffset;

    /**
     * The page goes into the arguments bundle, so it is still there when onStart reads it later.
     */
    public static FeaturedUsersFragment newInstance(int position) {
        FeaturedUsersFragment fragment = new FeaturedUsersFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_POSITION", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override protected boolean hasPremiumAccess() {
        return false;
    }

    @Override
    protected void injectComponent(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    public ProfileScreenFullView getModel() {
        return asMvpView();
    }

    @Override
    protected void onCarouselSettled() {
        timber.log.Timber.d("Fetching next user list");
        ((ProfileScreenPresenterBase) getPresenter()).showLoader();
        // -1 fails the positionOffset > 0 test in showItems, so later lists keep their scroll
        // position instead of jumping.
        positionOffset = -1;
    }

    @Override
    protected void onCurrentPageChanged(int position) {
        // A page index past the loaded list binds and reports nothing. For example, position 5
        // with 5 profiles loaded is skipped.
        if (position < profiles.size()) {
            // send analytics event that user changed page
            bindProfile(profiles.get(position));
            FeaturedUserEvent event = new FeaturedUserEvent("SWIPED_TO_USER", profiles.get(position).getUserId());
            analytics.sendEvent(event);
        }
    }

    @Override public String getTokenErrorMessage(int tokensRequired) {
        return getString(R.string.error_insufficient_balance_featured_user_connect, tokensRequired);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    void onDismissClicked() {
        getActivity().finish();
    }

    @Override public void onStart() {
        super.onStart();
        if (reportButton != null) reportButton.setVisibility(View.GONE);
        // This runs on every start, so coming back to the fragment restores the argument page even
        // after a settle set it to -1.
        positionOffset = getArguments().getInt("EXTRA_POSITION", 0);
        if (toolbar != null) toolbar.setVisibility(View.VISIBLE);
    }

    @Override public void showItems(List<UserProfile> profiles, InterstitialCallback interstitialCallback) {
        super.showItems(profiles, interstitialCallback);
        timber.log.Timber.d("setting positionOffset %d", positionOffset);
        // 0 also skips the jump, because the list already begins at page 0.
        if (positionOffset > 0)
            userHistoryList.scrollToPosition(positionOffset);
        userHistoryList.scrollBy(1, 0);
        // Binds only when currentIndex falls within the loaded list.
        if (currentIndex < profiles.size())
            bindProfile(profiles.get(currentIndex));
    }

    public ProfileScreenFullView asMvpView() {
        return this;
    }

}
