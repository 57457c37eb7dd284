/*
 * A Dagger members injector for the store activity that holds an analytics provider and a settings
 * presenter provider. After rejecting a null instance, it passes the analytics provider to the
 * base activity helper and then assigns the presenter field directly.
 */
package com.zaltevia.melon.profile;

import com.zaltevia.melon.BaseActivity_MembersInjector;

import app.analytics.Analytics;

import app.ui.SettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreActivityMembersInjector implements MembersInjector<StoreActivity> {
  private final Provider<Analytics> appDependenciesProvider;

  private final Provider<SettingsPresenter> presenterProvider;

  public StoreActivityMembersInjector(Provider<Analytics> appDependenciesProvider,
      Provider<SettingsPresenter> presenterProvider) {
    this.appDependenciesProvider = appDependenciesProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StoreActivity> create(
      Provider<Analytics> appDependenciesProvider,
      Provider<SettingsPresenter> presenterProvider) {
    return new StoreActivityMembersInjector(appDependenciesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(StoreActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectCallManager(instance, appDependenciesProvider);
    // Unlike the fragment injectors, the presenter is resolved here with get and written straight
    // to the field, rather than the provider being handed to a base helper.
    instance.presenter = presenterProvider.get();
  }
}
