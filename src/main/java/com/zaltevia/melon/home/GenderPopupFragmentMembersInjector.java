/*
 * Populates a GenderPopupFragment under Dagger's MembersInjector contract. Base-fragment analytics
 * and presenter come first through the shared helper, then the fragment's own analytics2 and
 * preferences fields. Three providers are stored at construction, and each injectMembers call
 * reads them again.
 */
package com.zaltevia.melon.home;

import android.content.SharedPreferences;

import app.analytics.Analytics;

import app.mvp.feature.RegisterPresenter;

import com.zaltevia.melon.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenderPopupFragmentMembersInjector implements MembersInjector<GenderPopupFragment> {
  private final Provider<Analytics> androidInjector;

  private final Provider<RegisterPresenter> viewModelFactory;

  private final Provider<SharedPreferences> sharedPreferences;

  public GenderPopupFragmentMembersInjector(Provider<Analytics> androidInjector,
      Provider<RegisterPresenter> viewModelFactory,
      Provider<SharedPreferences> sharedPreferences) {
    this.androidInjector = androidInjector;
    this.viewModelFactory = viewModelFactory;
    this.sharedPreferences = sharedPreferences;
  }

  public static MembersInjector<GenderPopupFragment> create(
      Provider<Analytics> androidInjector, Provider<RegisterPresenter> viewModelFactory,
      Provider<SharedPreferences> sharedPreferences) {
    return new GenderPopupFragmentMembersInjector(androidInjector, viewModelFactory, sharedPreferences);
  }

  @Override
  public void injectMembers(GenderPopupFragment instance) {
    // A null target throws before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectAnalytics(instance, androidInjector);
    BaseFragment_MembersInjector.injectPresenter(instance, viewModelFactory);
    // The analytics provider is read a second time here, after the helper has already used it.
    // Whether analytics2 and the base field hold the same object depends on how that provider is
    // bound.
    instance.analytics2 = androidInjector.get();
    instance.preferences = sharedPreferences.get();
  }
}
