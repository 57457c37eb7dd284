/*
 * Fills a UserHistoryFragment through Dagger's MembersInjector. The base-fragment helper gets the
 * Analytics and ProfileEditPresenter providers, then permissions is set from the PermissionManager
 * provider. The three providers are stored at construction or via create and are read on each
 * injectMembers call.
 */
package com.zaltevia.melon.home;

import app.analytics.Analytics;

import app.chat2.PermissionManager;

import app.mvp.feature.ProfileEditPresenter;

import com.zaltevia.melon.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserHistoryFragmentMembersInjector implements MembersInjector<UserHistoryFragment> {
  private final Provider<Analytics> androidInjector;

  private final Provider<ProfileEditPresenter> viewModelFactory;

  private final Provider<PermissionManager> repository;

  public UserHistoryFragmentMembersInjector(Provider<Analytics> androidInjector,
      Provider<ProfileEditPresenter> viewModelFactory,
      Provider<PermissionManager> repository) {
    this.androidInjector = androidInjector;
    this.viewModelFactory = viewModelFactory;
    this.repository = repository;
  }

  /**
   * Static factory that takes the constructor's parameters in the same order and returns the
   * injector typed as MembersInjector.
   */
  public static MembersInjector<UserHistoryFragment> create(
      Provider<Analytics> androidInjector, Provider<ProfileEditPresenter> viewModelFactory,
      Provider<PermissionManager> repository) {
    return new UserHistoryFragmentMembersInjector(androidInjector, viewModelFactory, repository);
  }

  @Override
  public void injectMembers(UserHistoryFragment instance) {
    // A null fragment throws before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, and each helper receives the Provider itself.
    BaseFragment_MembersInjector.injectAnalytics(instance, androidInjector);
    BaseFragment_MembersInjector.injectPresenter(instance, viewModelFactory);
    // permissions gets its PermissionManager from the provider named repository, not from one
    // named after the field.
    instance.permissions = repository.get();
  }
}
