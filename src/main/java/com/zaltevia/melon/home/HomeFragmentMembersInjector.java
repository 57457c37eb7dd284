/*
 * Completes a HomeFragment under Dagger's MembersInjector contract. Five providers are stored at
 * construction or by create. Each injectMembers call first hands the Analytics and
 * ProfileEditScreenPresenter providers to the base-fragment helper, then reads the other three
 * into the fragment's own fields.
 */
package com.zaltevia.melon.home;

import android.content.SharedPreferences;

import app.analytics.Analytics;

import app.chat2.PermissionManager;

import app.chat2.UserProfileManager;

import app.mvp.feature.ProfileEditScreenPresenter;

import com.zaltevia.melon.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<Analytics> androidInjector;

  private final Provider<ProfileEditScreenPresenter> viewModelFactory;

  private final Provider<PermissionManager> repository;

  private final Provider<SharedPreferences> sharedPreferences;

  private final Provider<UserProfileManager> homeRepository;

  public HomeFragmentMembersInjector(Provider<Analytics> androidInjector,
      Provider<ProfileEditScreenPresenter> viewModelFactory,
      Provider<PermissionManager> repository,
      Provider<SharedPreferences> sharedPreferences,
      Provider<UserProfileManager> homeRepository) {
    this.androidInjector = androidInjector;
    this.viewModelFactory = viewModelFactory;
    this.repository = repository;
    this.sharedPreferences = sharedPreferences;
    this.homeRepository = homeRepository;
  }

  public static MembersInjector<HomeFragment> create(Provider<Analytics> androidInjector,
      Provider<ProfileEditScreenPresenter> viewModelFactory, Provider<PermissionManager> repository,
      Provider<SharedPreferences> sharedPreferences,
      Provider<UserProfileManager> homeRepository) {
    return new HomeFragmentMembersInjector(androidInjector, viewModelFactory, repository, sharedPreferences, homeRepository);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // A null fragment throws before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled before the subclass fields below.
    BaseFragment_MembersInjector.injectAnalytics(instance, androidInjector);
    BaseFragment_MembersInjector.injectPresenter(instance, viewModelFactory);
    // The pairing of providers to fields follows this code, not the names: PermissionManager from
    // repository goes into permissionHandler, SharedPreferences into preferences, and
    // UserProfileManager from homeRepository into analyticsTracker.
    instance.permissionHandler = repository.get();
    instance.preferences = sharedPreferences.get();
    instance.analyticsTracker = homeRepository.get();
  }
}
