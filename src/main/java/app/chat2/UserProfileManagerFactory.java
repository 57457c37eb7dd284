package app.chat2;

import android.content.SharedPreferences;

import app.chat.socket.ApiService;
import app.chat.socket.AppPreferences;
import app.di.SchedulerProvider;
import app.net.ConnectionManager;

import app.di.internal.b_2;

import g.a.a_2;

/**
 * Builds a new UserProfileManager on each get(), taking every dependency from its provider at that
 * moment.
 */
public final class UserProfileManagerFactory implements b_2<UserProfileManager> {

  private final a_2<ConnectionManager> socketProvider;
  private final a_2<SharedPreferences> prefsProvider;

  private final a_2<ApiService> apiProvider;

  private final a_2<SchedulerProvider> schedulersProvider;

  private final a_2<AppPreferences> accountProvider;

  private final a_2<HistoryRealmManager> sessionProvider;

  private final a_2<BillingManager> storeProvider;

  private final a_2<UserProfileHolder> profileHolderProvider;

  private final a_2<MessageHandler> controllerProvider;

  public UserProfileManagerFactory(a_2<ConnectionManager> socketProvider, a_2<SharedPreferences> prefsProvider, a_2<ApiService> apiProvider, a_2<SchedulerProvider> schedulersProvider, a_2<AppPreferences> accountProvider, a_2<HistoryRealmManager> sessionProvider, a_2<BillingManager> storeProvider, a_2<UserProfileHolder> profileHolderProvider, a_2<MessageHandler> controllerProvider) {
    this.socketProvider = socketProvider;
    this.prefsProvider = prefsProvider;
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
    this.accountProvider = accountProvider;
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
    this.profileHolderProvider = profileHolderProvider;
    this.controllerProvider = controllerProvider;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static b_2<UserProfileManager> create(a_2<ConnectionManager> socketProvider, a_2<SharedPreferences> prefsProvider, a_2<ApiService> apiProvider, a_2<SchedulerProvider> schedulersProvider, a_2<AppPreferences> accountProvider, a_2<HistoryRealmManager> sessionProvider, a_2<BillingManager> storeProvider, a_2<UserProfileHolder> profileHolderProvider, a_2<MessageHandler> controllerProvider) {
    return new UserProfileManagerFactory(socketProvider, prefsProvider, apiProvider, schedulersProvider, accountProvider, sessionProvider, storeProvider, profileHolderProvider, controllerProvider);
  }

  @Override
  public UserProfileManager get() {
    // The argument order must match the UserProfileManager constructor: socket, prefs, api,
    // schedulers, account info, session store, billing, profile holder, message handler.
    return new UserProfileManager(socketProvider.get(), prefsProvider.get(), apiProvider.get(), schedulersProvider.get(), accountProvider.get(), sessionProvider.get(), storeProvider.get(), profileHolderProvider.get(), controllerProvider.get());
  }
}
