/*
 * Dagger Factory that builds a fresh ChatListPresenter2 on every get(). It pulls each of the nine
 * dependencies from its Provider, calls the presenter's constructor, and passes the result through
 * members injection before returning it. The static create method only forwards its ten arguments
 * to the constructor. No instance is cached, so two get() calls yield two presenters, each with
 * its own subscriptions and Realm handling.
 */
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

import dagger.internal.Factory;
import app.di.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatListPresenterFactory2 implements Factory<ChatListPresenter2> {

  /**
   * Applied to each new presenter after construction, so field injection works on a fully
   * constructed object.
   */
  private final dagger.MembersInjector<ChatListPresenter2> presenterInjector;

  /**
   * One Provider per ChatListPresenter2 constructor parameter, in the same order. get() asks each
   * one for a value on every call, so whether dependencies are shared between presenters depends
   * on what the providers return.
   */
  private final Provider<HistoryRealmManager> sessionProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ConnectionManager> authProvider;

  private final Provider<SchedulerProvider> settingsProvider;

  private final Provider<FeaturedUsersManager> billingProvider;

  private final Provider<PopupManager> limitsProvider;

  private final Provider<Analytics> cacheProvider;

  private final Provider<AdManager> connectivityProvider;

  private final Provider<UserProfileManager> lifecycleProvider;

  public ChatListPresenterFactory2(
      dagger.MembersInjector<ChatListPresenter2> presenterInjector,
      Provider<HistoryRealmManager> sessionProvider,
      Provider<Application> applicationProvider,
      Provider<ConnectionManager> authProvider,
      Provider<SchedulerProvider> settingsProvider,
      Provider<FeaturedUsersManager> billingProvider,
      Provider<PopupManager> limitsProvider,
      Provider<Analytics> cacheProvider,
      Provider<AdManager> connectivityProvider,
      Provider<UserProfileManager> lifecycleProvider) {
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
    // result goes through MembersInjectors.injectMembers together with presenterInjector.
    return MembersInjectors.injectMembers(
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
   * Static factory taking the same ten arguments as the constructor, returned as the Factory
   * interface type.
   */
  public static Factory<ChatListPresenter2> create(
      dagger.MembersInjector<ChatListPresenter2> presenterInjector,
      Provider<HistoryRealmManager> sessionProvider,
      Provider<Application> applicationProvider,
      Provider<ConnectionManager> authProvider,
      Provider<SchedulerProvider> settingsProvider,
      Provider<FeaturedUsersManager> billingProvider,
      Provider<PopupManager> limitsProvider,
      Provider<Analytics> cacheProvider,
      Provider<AdManager> connectivityProvider,
      Provider<UserProfileManager> lifecycleProvider) {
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
