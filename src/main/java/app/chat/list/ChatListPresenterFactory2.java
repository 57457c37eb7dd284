package app.chat.list;

import android.app.Application;

import app.analytics.Analytics;
import app.chat2.AdManager;
import app.chat2.FeaturedUsersManager;
import app.chat2.HistoryRealmManager;
import app.chat2.PopupManager;
import app.chat2.UserProfileManager;
import app.di.SchedulerProvider;
import app.net.ConnectionManager;

import app.di.internal.b_2;
import app.di.internal.c_2;

import g.a.a_2;

/**
 * Builds a new ChatListPresenter2 on every get() and caches nothing.
 */
public final class ChatListPresenterFactory2 implements b_2<ChatListPresenter2> {

  private final e.b_2<ChatListPresenter2> presenterInjector;

  private final a_2<HistoryRealmManager> sessionProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<ConnectionManager> authProvider;

  private final a_2<SchedulerProvider> settingsProvider;

  private final a_2<FeaturedUsersManager> billingProvider;

  private final a_2<PopupManager> limitsProvider;

  private final a_2<Analytics> cacheProvider;

  private final a_2<AdManager> connectivityProvider;

  private final a_2<UserProfileManager> lifecycleProvider;

  public ChatListPresenterFactory2(
      e.b_2<ChatListPresenter2> presenterInjector,
      a_2<HistoryRealmManager> sessionProvider,
      a_2<Application> applicationProvider,
      a_2<ConnectionManager> authProvider,
      a_2<SchedulerProvider> settingsProvider,
      a_2<FeaturedUsersManager> billingProvider,
      a_2<PopupManager> limitsProvider,
      a_2<Analytics> cacheProvider,
      a_2<AdManager> connectivityProvider,
      a_2<UserProfileManager> lifecycleProvider) {
    this.presenterInjector = presenterInjector;
    this.sessionProvider = sessionProvider;
    this.applicationProvider = applicationProvider;
    this.authProvider = authProvider;
    this.settingsProvider = settingsProvider;
    this.billingProvider = billingProvider;
    this.limitsProvider = limitsProvider;
    this.cacheProvider = cacheProvider;
    this.connectivityProvider = connectivityProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public ChatListPresenter2 get() {
    // Each provider's get is called once per presenter, in the constructor's parameter order. The
    // result goes through c_2.a together with presenterInjector.
    return c_2.a(
        presenterInjector,
        new ChatListPresenter2(
            sessionProvider.get(),
            applicationProvider.get(),
            authProvider.get(),
            settingsProvider.get(),
            billingProvider.get(),
            limitsProvider.get(),
            cacheProvider.get(),
            connectivityProvider.get(),
            lifecycleProvider.get()));
  }

  /**
   * Static form of the constructor. It takes the same providers in the same order.
   */
  public static b_2<ChatListPresenter2> create(
      e.b_2<ChatListPresenter2> presenterInjector,
      a_2<HistoryRealmManager> sessionProvider,
      a_2<Application> applicationProvider,
      a_2<ConnectionManager> authProvider,
      a_2<SchedulerProvider> settingsProvider,
      a_2<FeaturedUsersManager> billingProvider,
      a_2<PopupManager> limitsProvider,
      a_2<Analytics> cacheProvider,
      a_2<AdManager> connectivityProvider,
      a_2<UserProfileManager> lifecycleProvider) {
    return new ChatListPresenterFactory2(
        presenterInjector,
        sessionProvider,
        applicationProvider,
        authProvider,
        settingsProvider,
        billingProvider,
        limitsProvider,
        cacheProvider,
        connectivityProvider,
        lifecycleProvider);
  }
}
