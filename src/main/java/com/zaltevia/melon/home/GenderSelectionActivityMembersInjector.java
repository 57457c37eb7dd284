/*
 * Injects a GenderSelectionActivity through Dagger's MembersInjector. The Analytics provider goes
 * to the base-activity helper, and then the presenter field is set from the PaymentPresenter
 * provider. Both providers are fixed at construction or by create and are read again on each
 * injectMembers call.
 */
package com.zaltevia.melon.home;

import app.analytics.Analytics;

import app.mvp.feature.PaymentPresenter;

import com.zaltevia.melon.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This PaymentPresenter is app.mvp.feature's, not the app.ui type that
 * SubscribeRegionFragment's injector uses.
 */
public final class GenderSelectionActivityMembersInjector implements MembersInjector<GenderSelectionActivity> {
  private final Provider<Analytics> androidInjector;

  private final Provider<PaymentPresenter> viewModelFactory;

  public GenderSelectionActivityMembersInjector(Provider<Analytics> androidInjector,
      Provider<PaymentPresenter> viewModelFactory) {
    this.androidInjector = androidInjector;
    this.viewModelFactory = viewModelFactory;
  }

  public static MembersInjector<GenderSelectionActivity> create(
      Provider<Analytics> androidInjector, Provider<PaymentPresenter> viewModelFactory) {
    return new GenderSelectionActivityMembersInjector(androidInjector, viewModelFactory);
  }

  @Override
  public void injectMembers(GenderSelectionActivity instance) {
    // A null activity is refused with a NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base helper runs first and receives the Provider object itself, not a resolved value.
    BaseActivity_MembersInjector.injectCallManager(instance, androidInjector);
    instance.presenter = viewModelFactory.get();
  }
}
