/*
 * Fills an AcceptPrivacyActivity's dependency fields through Dagger's MembersInjector contract.
 * The two providers are held from construction, and each injectMembers call reads them again.
 * Base-activity members are set first, then the presenter field.
 */
package com.zaltevia.melon.home;

import app.analytics.Analytics;

import app.mvp.feature.AlbumPresenter;

import com.zaltevia.melon.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcceptPrivacyActivityMembersInjector implements MembersInjector<AcceptPrivacyActivity> {
  private final Provider<Analytics> androidInjector;

  private final Provider<AlbumPresenter> viewModelFactory;

  public AcceptPrivacyActivityMembersInjector(Provider<Analytics> androidInjector,
      Provider<AlbumPresenter> viewModelFactory) {
    this.androidInjector = androidInjector;
    this.viewModelFactory = viewModelFactory;
  }

  public static MembersInjector<AcceptPrivacyActivity> create(
      Provider<Analytics> androidInjector, Provider<AlbumPresenter> viewModelFactory) {
    return new AcceptPrivacyActivityMembersInjector(androidInjector, viewModelFactory);
  }

  @Override
  public void injectMembers(AcceptPrivacyActivity instance) {
    // A null target fails fast with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectCallManager(instance, androidInjector);
    // This is a fresh get() on each call, so whether two activities share one presenter depends on
    // how the provider is bound.
    instance.presenter = viewModelFactory.get();
  }
}
