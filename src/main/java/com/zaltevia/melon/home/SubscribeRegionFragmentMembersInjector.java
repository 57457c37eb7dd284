/*
 * Fills a SubscribeRegionFragment using Dagger's MembersInjector. Only the base-fragment analytics
 * and presenter are set, both through the shared helper, which receives the providers stored at
 * construction.
 */
package com.zaltevia.melon.home;

import app.analytics.Analytics;

import app.ui.PaymentPresenter;

import com.zaltevia.melon.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeRegionFragmentMembersInjector implements MembersInjector<SubscribeRegionFragment> {
  private final Provider<Analytics> androidInjector;

  private final Provider<PaymentPresenter> viewModelFactory;

  public SubscribeRegionFragmentMembersInjector(Provider<Analytics> androidInjector,
      Provider<PaymentPresenter> viewModelFactory) {
    this.androidInjector = androidInjector;
    this.viewModelFactory = viewModelFactory;
  }

  public static MembersInjector<SubscribeRegionFragment> create(
      Provider<Analytics> androidInjector, Provider<PaymentPresenter> viewModelFactory) {
    return new SubscribeRegionFragmentMembersInjector(androidInjector, viewModelFactory);
  }

  @Override
  public void injectMembers(SubscribeRegionFragment instance) {
    // A null fragment triggers a NullPointerException before either helper runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Analytics is set before the presenter, and the helper is given each Provider rather than a
    // resolved instance.
    BaseFragment_MembersInjector.injectAnalytics(instance, androidInjector);
    BaseFragment_MembersInjector.injectPresenter(instance, viewModelFactory);
  }
}
