/*
 * Dagger members injector for GeoFilterFragment: injectMembers rejects null, then has
 * BaseFragment_MembersInjector set the inherited analytics member from the Analytics provider held
 * in presenterProvider. It sets the presenter member from the FilterPresenter provider held in
 * analyticsProvider. create and the constructor are two equivalent ways to build it.
 */
package com.zaltevia.melon.chat;

import com.zaltevia.melon.BaseFragment_MembersInjector;

import app.ui.FilterPresenter;
import app.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeoFilterFragment_MembersInjector implements MembersInjector<GeoFilterFragment> {
  private final Provider<Analytics> presenterProvider;

  private final Provider<FilterPresenter> analyticsProvider;

  public GeoFilterFragment_MembersInjector(Provider<Analytics> presenterProvider,
      Provider<FilterPresenter> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<GeoFilterFragment> create(
      Provider<Analytics> presenterProvider, Provider<FilterPresenter> analyticsProvider) {
    return new GeoFilterFragment_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(GeoFilterFragment instance) {
    // A null target throws here, before either provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectAnalytics(instance, presenterProvider);
    BaseFragment_MembersInjector.injectPresenter(instance, analyticsProvider);
  }
}
