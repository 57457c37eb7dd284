/*
 * Dagger members injector for VideoChatActivity. The constructor, or the equivalent static create,
 * keeps six providers. injectMembers rejects a null activity with NullPointerException, hands the
 * Analytics provider to the base-activity injector, and then assigns the presenter, popup manager,
 * shared preferences, permission manager and scheduler provider to the activity's package-visible
 * fields in that order. Each value comes from a single get call per injection, so whatever scoping
 * the providers apply decides whether the activity shares these instances with other objects.
 */
package com.zaltevia.melon.chat;

import android.content.SharedPreferences;

import com.zaltevia.melon.BaseActivity_MembersInjector;

import app.analytics.Analytics;
import app.chat2.PermissionManager;
import app.chat2.PopupManager;
import app.di.SchedulerProvider;
import app.mvp.screen.CameraPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoChatActivityMembersInjector implements MembersInjector<VideoChatActivity> {

  private final Provider<Analytics> callManagerProvider;
  private final Provider<CameraPresenter> presenterProvider;
  /**
   * Supplies the PopupManager that is stored in the activity's genderBalanceTracker field;
   * GenderPrefMenuListener reads its config to check for a subscription.
   */
  private final Provider<PopupManager> genderBalanceTrackerProvider;
  /**
   * GenderPrefMenuListener writes the chosen gender ordinal into these preferences.
   */
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<PermissionManager> permissionsHelperProvider;
  /**
   * Supplies the SchedulerProvider that is assigned to the activity's sessionManager field.
   */
  private final Provider<SchedulerProvider> sessionManagerProvider;

  public VideoChatActivityMembersInjector(Provider<Analytics> callManagerProvider,
                                          Provider<CameraPresenter> presenterProvider,
                                          Provider<PopupManager> genderBalanceTrackerProvider,
                                          Provider<SharedPreferences> preferencesProvider,
                                          Provider<PermissionManager> permissionsHelperProvider,
                                          Provider<SchedulerProvider> sessionManagerProvider) {
    this.callManagerProvider = callManagerProvider;
    this.presenterProvider = presenterProvider;
    this.genderBalanceTrackerProvider = genderBalanceTrackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<VideoChatActivity> create(Provider<Analytics> callManagerProvider,
                                                          Provider<CameraPresenter> presenterProvider,
                                                          Provider<PopupManager> genderBalanceTrackerProvider,
                                                          Provider<SharedPreferences> preferencesProvider,
                                                          Provider<PermissionManager> permissionsHelperProvider,
                                                          Provider<SchedulerProvider> sessionManagerProvider) {
    return new VideoChatActivityMembersInjector(callManagerProvider, presenterProvider, genderBalanceTrackerProvider, preferencesProvider, permissionsHelperProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(VideoChatActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs first, so the base-class analytics member is set before any of the subclass fields.
    BaseActivity_MembersInjector.injectCallManager(instance, callManagerProvider);
    instance.presenter = presenterProvider.get();
    instance.genderBalanceTracker = genderBalanceTrackerProvider.get();
    instance.preferences = preferencesProvider.get();
    instance.permissionsHelper = permissionsHelperProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
  }
}
