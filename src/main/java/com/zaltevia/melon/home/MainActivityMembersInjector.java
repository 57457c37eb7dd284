/*
 * Dagger members injector that fills MainActivity's injected fields from four providers. It first
 * hands the base-class field to BaseActivity_MembersInjector and then assigns the subclass fields.
 * Each injectMembers call asks every provider for a value, so whether instances are shared depends
 * on how those providers are scoped. The static create factory does the same as calling the
 * constructor.
 */
package com.zaltevia.melon.home;

import com.zaltevia.melon.BaseActivity_MembersInjector;

import app.mvp.feature.ProfileFeedPresenter;
import app.analytics.Analytics;
import app.chat2.PermissionManager;
import app.chat2.PopupManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Analytics> analyticsManager;

  private final Provider<ProfileFeedPresenter> userStore;

  private final Provider<PopupManager> preferences;

  private final Provider<PermissionManager> socketManager;

  public MainActivityMembersInjector(Provider<Analytics> analyticsManager,
      Provider<ProfileFeedPresenter> userStore, Provider<PopupManager> preferences,
      Provider<PermissionManager> socketManager) {
    this.analyticsManager = analyticsManager;
    this.userStore = userStore;
    this.preferences = preferences;
    this.socketManager = socketManager;
  }

  public static MembersInjector<MainActivity> create(Provider<Analytics> analyticsManager,
      Provider<ProfileFeedPresenter> userStore, Provider<PopupManager> preferences,
      Provider<PermissionManager> socketManager) {
    return new MainActivityMembersInjector(analyticsManager, userStore, preferences, socketManager);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target is rejected before any provider is called, so no dependencies are created for
    // an injection that cannot happen.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The analyticsManager provider object is passed here rather than a resolved value. The same
    // provider also feeds instance.analytics below through its own get call.
    BaseActivity_MembersInjector.injectCallManager(instance, analyticsManager);
    instance.presenter = userStore.get();
    instance.user = preferences.get();
    instance.analytics = analyticsManager.get();
    instance.connectivityMonitor = socketManager.get();
  }
}
