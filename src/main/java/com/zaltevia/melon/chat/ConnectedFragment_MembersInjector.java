package com.zaltevia.melon.chat;

import app.mvp.screen.SplashPresenter;
import app.analytics.Analytics;
import app.chat2.PopupManager;
import com.zaltevia.melon.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects ConnectedFragment. Analytics and the presenter go through the BaseFragment injector, and
 * presenter2 is set directly.
 */
public final class ConnectedFragment_MembersInjector
    implements MembersInjector<ConnectedFragment> {
  /**
   * Supplies the Analytics instance.
   */
  private final Provider<Analytics> callPresenterProvider;

  private final Provider<SplashPresenter> presenterProvider;

  private final Provider<PopupManager> sessionManagerProvider;

  public ConnectedFragment_MembersInjector(
      Provider<Analytics> callPresenterProvider,
      Provider<SplashPresenter> presenterProvider,
      Provider<PopupManager> sessionManagerProvider) {
    this.callPresenterProvider = callPresenterProvider;
    this.presenterProvider = presenterProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<ConnectedFragment> create(
      Provider<Analytics> callPresenterProvider,
      Provider<SplashPresenter> presenterProvider,
      Provider<PopupManager> sessionManagerProvider) {
    return new ConnectedFragment_MembersInjector(
        callPresenterProvider,
        presenterProvider,
        sessionManagerProvider);
  }

  @Override
  public void injectMembers(ConnectedFragment instance) {
    // A null instance fails fast before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");    }
    BaseFragment_MembersInjector.injectAnalytics(instance, callPresenterProvider);
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
    // One instance is fetched per injection and stored on the fragment.
    instance.presenter2 = sessionManagerProvider.get();
  }
}
