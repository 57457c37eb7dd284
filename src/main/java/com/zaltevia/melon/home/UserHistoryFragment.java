/*
 * Carousel screen over a list of profiles that also acts as its own ProfileEditView. It hides the
 * toolbar on each start and binds the profile at the current page. After each showItems it nudges
 * the list, smooth-scrolling to the second item at most once per start, and onStop re-arms that
 * scroll.
 */
package com.zaltevia.melon.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ads.InterstitialCallback;

import app.mvp.BaseView;

import app.mvp.feature.ProfileEditView;
import app.mvp.feature.ProfileEditPresenter;

import com.zaltevia.melon.dagger.FragmentComponent;
import com.melontechnologies.melon.R;

import java.util.List;

public class UserHistoryFragment extends CarouselFragment<ProfileEditPresenter, ProfileEditView> implements ProfileEditView {
  /**
   * Cleared after the first scroll to index 1 and set again in onStop.
   */
  private boolean initialLoad = true;

  @Override
  protected void injectComponent(FragmentComponent component) {
    component.inject(this);
  }

  @Override
  public ProfileEditView getModel() {
    return getHistoryView();
  }

  @Override
  protected boolean hasPremiumAccess() {
    // Returns true unconditionally, so this screen never reports missing premium access.
    return true;
  }

  @Override
  protected void onCurrentPageChanged(int position) {
    // position must be a valid index into profiles, or get throws an IndexOutOfBoundsException.
    bindProfile(profiles.get(position));
  }

  @Override
  public String getTokenErrorMessage(int tokens) {
    return getString(R.string.error_insufficient_reconnect_balance_v2, tokens);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onStart() {
    super.onStart();
    if (toolbar != null) {
      toolbar.setVisibility(View.GONE);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    initialLoad = true;
  }

  @Override
  public void showItems(List profileList, InterstitialCallback callback) {
    super.showItems(profileList, callback);

    // Runs once per start, when more than one profile is shown
    if (1 < profiles.size() && initialLoad) {
      // With three profiles on the first call after start, the list scrolls to index 1 and the
      // flag is cleared, so later calls skip this. With one profile the flag stays set, so a later
      // list of two still scrolls.
      initialLoad = false;
      userHistoryList.smoothScrollToPosition(1);
    }

    // Runs on every call and moves the list one pixel along x.
    userHistoryList.scrollBy(1, 0);
  }

  public ProfileEditView getHistoryView() {
    return this;
  }
}
