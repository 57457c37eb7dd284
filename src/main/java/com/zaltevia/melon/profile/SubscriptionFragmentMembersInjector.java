/*
 * A Dagger members injector for the subscription fragment, built like the coins one. It holds an
 * analytics provider and a product presenter provider and passes both to the base fragment's
 * static helpers after a null check. Here the presenter provider is handed over rather than
 * resolved.
 */
package com.zaltevia.melon.profile;

import com.zaltevia.melon.BaseFragment_MembersInjector;

import app.analytics.Analytics;

import app.ui.ProductPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionFragmentMembersInjector implements MembersInjector<SubscriptionFragment> {
  private final Provider<Analytics> appDependenciesProvider;

  private final Provider<ProductPresenter> presenterProvider;

  public SubscriptionFragmentMembersInjector(Provider<Analytics> appDependenciesProvider,
      Provider<ProductPresenter> presenterProvider) {
    this.appDependenciesProvider = appDependenciesProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubscriptionFragment> create(
      Provider<Analytics> appDependenciesProvider,
      Provider<ProductPresenter> presenterProvider) {
    return new SubscriptionFragmentMembersInjector(appDependenciesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionFragment instance) {
    // This throws before touching either helper, so a null fragment never reaches them.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectAnalytics(instance, appDependenciesProvider);
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
