/*
 * Dagger members injector that fills a WaitingFragment's injected fields from four providers. The
 * constructor and create only store the providers, and injectMembers calls get on them each time
 * it runs, so every injection takes whatever the providers hand out at that moment. The analytics
 * and presenter providers go to BaseFragment_MembersInjector for the base fragment's fields, and
 * then the fragment's own two fields are set directly.
 */
package com.zaltevia.melon.chat;

import com.zaltevia.melon.BaseFragment_MembersInjector;

import app.analytics.Analytics;
import app.chat2.PopupManager;
import app.di.SchedulerProvider;
import app.mvp.screen.ShareTargetPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaitingFragment_MembersInjector implements MembersInjector<WaitingFragment> {
  private final Provider<Analytics> sessionProvider;
  private final Provider<ShareTargetPresenter> repositoryProvider;
  private final Provider<SchedulerProvider> settingsProvider;
  private final Provider<PopupManager> presenterProvider;

  public WaitingFragment_MembersInjector(
      Provider<Analytics> sessionProvider,
      Provider<ShareTargetPresenter> repositoryProvider,
      Provider<SchedulerProvider> settingsProvider,
      Provider<PopupManager> presenterProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WaitingFragment> create(
      Provider<Analytics> sessionProvider,
      Provider<ShareTargetPresenter> repositoryProvider,
      Provider<SchedulerProvider> settingsProvider,
      Provider<PopupManager> presenterProvider) {
    return new WaitingFragment_MembersInjector(
        sessionProvider, repositoryProvider, settingsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WaitingFragment instance) {
    // A null fragment fails fast with NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectAnalytics(instance, sessionProvider);
    BaseFragment_MembersInjector.injectPresenter(instance, repositoryProvider);
    // settingsProvider yields a SchedulerProvider for userSession, and presenterProvider yields a
    // PopupManager for remoteConfig.
    instance.userSession = settingsProvider.get();
    instance.remoteConfig = presenterProvider.get();
  }
}
