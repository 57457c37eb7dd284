/*
 * A Dagger members injector that fills a coins fragment's inherited fields. It holds one provider
 * for the analytics dependency and one for the store presenter, and passes both to the base
 * fragment's static injection helpers. Instances come from create or the constructor, and the same
 * instance can inject each fragment handed to it.
 */
package com.zaltevia.melon.profile;

import com.zaltevia.melon.BaseFragment_MembersInjector;

import app.analytics.Analytics;

import app.ui.StorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoinsFragmentMembersInjector implements MembersInjector<CoinsFragment> {
  private final Provider<Analytics> appDependenciesProvider;

  private final Provider<StorePresenter> presenterProvider;

  public CoinsFragmentMembersInjector(Provider<Analytics> appDependenciesProvider,
      Provider<StorePresenter> presenterProvider) {
    this.appDependenciesProvider = appDependenciesProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CoinsFragment> create(
      Provider<Analytics> appDependenciesProvider,
      Provider<StorePresenter> presenterProvider) {
    return new CoinsFragmentMembersInjector(appDependenciesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CoinsFragment instance) {
    // A null fragment fails at once, before either helper runs, so no field is left half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectAnalytics(instance, appDependenciesProvider);
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
