/*
 * Dagger members injector for ChatDetailsActivity. It keeps one Provider per injected member, and
 * injectMembers asks each provider for a value and stores it in the activity. The Analytics
 * provider is passed to the base-activity injector, so the member it fills is set by that class
 * rather than here. The other four values are written straight into the activity's package-visible
 * fields. create is a static factory that does exactly what the constructor does.
 */
package com.zaltevia.melon.chat;

import com.zaltevia.melon.BaseActivity_MembersInjector;

import app.feature.PrefsStore;
import app.analytics.Analytics;
import app.chat2.PermissionManager;
import app.di.SchedulerProvider;
import app.mvp.screen.ConversationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatDetailsActivityMembersInjector implements MembersInjector<ChatDetailsActivity> {
  /**
   * Supplies an Analytics instance, which is passed to
   * BaseActivity_MembersInjector.injectCallManager instead of being assigned to a field here.
   */
  private final Provider<Analytics> callManagerProvider;
  private final Provider<ConversationPresenter> presenterProvider;
  private final Provider<PermissionManager> permissionsProvider;
  private final Provider<SchedulerProvider> schedulersProvider;
  private final Provider<PrefsStore> preferencesProvider;

  public ChatDetailsActivityMembersInjector(
    Provider<Analytics> callManagerProvider,
    Provider<ConversationPresenter> presenterProvider,
    Provider<PermissionManager> permissionsProvider,
    Provider<SchedulerProvider> schedulersProvider,
    Provider<PrefsStore> preferencesProvider) {
    this.callManagerProvider = callManagerProvider;
    this.presenterProvider = presenterProvider;
    this.permissionsProvider = permissionsProvider;
    this.schedulersProvider = schedulersProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<ChatDetailsActivity> create(
      Provider<Analytics> callManagerProvider,
      Provider<ConversationPresenter> presenterProvider,
      Provider<PermissionManager> permissionsProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<PrefsStore> preferencesProvider) {
    return new ChatDetailsActivityMembersInjector(callManagerProvider, presenterProvider, permissionsProvider, schedulersProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(ChatDetailsActivity instance) {
    // A null target fails fast with NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are filled first, then this activity's own fields in the order the fields
    // are declared.
    BaseActivity_MembersInjector.injectCallManager(instance, callManagerProvider);
    instance.presenter = presenterProvider.get();
    instance.permissions = permissionsProvider.get();
    instance.schedulers = schedulersProvider.get();
    instance.preferences = preferencesProvider.get();
  }
}
