/*
 * Dagger members injector for ConnectingFragment: create and the constructor both store two
 * providers, and injectMembers hands them to BaseFragment_MembersInjector, which fills the
 * fragment's inherited analytics and presenter members. The Analytics provider is the one held in
 * presenterProvider, and the ProfilePresenter provider is the one held in analyticsProvider.
 */
package com.zaltevia.melon.chat;

import com.zaltevia.melon.BaseFragment_MembersInjector;

import app.mvp.screen.ProfilePresenter;
import app.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectingFragment_MembersInjector implements MembersInjector<ConnectingFragment> {
  private final Provider<Analytics> presenterProvider;

  private final Provider<ProfilePresenter> analyticsProvider;

  public ConnectingFragment_MembersInjector(Provider<Analytics> presenterProvider,
      Provider<ProfilePresenter> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ConnectingFragment> create(
      Provider<Analytics> presenterProvider, Provider<ProfilePresenter> analyticsProvider) {
    return new ConnectingFragment_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ConnectingFragment instance) {
    // A null target throws here, before either provider is passed on to the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectAnalytics(instance, presenterProvider);
    BaseFragment_MembersInjector.injectPresenter(instance, analyticsProvider);
  }
}
