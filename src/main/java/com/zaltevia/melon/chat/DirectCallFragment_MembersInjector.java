/*
 * Dagger members injector for DirectCallFragment: injectMembers rejects a null target, lets
 * BaseFragment_MembersInjector fill the inherited analytics and presenter members, and then sets
 * the fragment's own eventLogger. presenterProvider supplies Analytics and analyticsProvider
 * supplies SettingsPresenter.
 */
package com.zaltevia.melon.chat;

import com.zaltevia.melon.BaseFragment_MembersInjector;

import app.mvp.screen.SettingsPresenter;
import app.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DirectCallFragment_MembersInjector implements MembersInjector<DirectCallFragment> {
  private final Provider<Analytics> presenterProvider;

  private final Provider<SettingsPresenter> analyticsProvider;

  public DirectCallFragment_MembersInjector(Provider<Analytics> presenterProvider,
      Provider<SettingsPresenter> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DirectCallFragment> create(
      Provider<Analytics> presenterProvider, Provider<SettingsPresenter> analyticsProvider) {
    return new DirectCallFragment_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(DirectCallFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectAnalytics(instance, presenterProvider);
    BaseFragment_MembersInjector.injectPresenter(instance, analyticsProvider);
    // eventLogger gets the result of a separate get call on the Analytics provider. Whether it is
    // the same object as the inherited analytics member depends on that provider's scope.
    instance.eventLogger = presenterProvider.get();
  }
}
