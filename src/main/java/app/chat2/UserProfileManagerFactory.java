/*
 * Dagger factory for UserProfileManager: it holds one provider for each of the nine constructor
 * arguments and builds a new manager from them on every get().
 */
package app.chat2;

import android.content.SharedPreferences;

import app.chat.socket.ApiService;
import app.chat.socket.AppPreferences;
import app.di.SchedulerProvider;
import app.net.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileManagerFactory implements Factory<UserProfileManager> {

  /**
   * Providers are not read until get(), so building the factory itself only stores them.
   */
  private final Provider<ConnectionManager> socketProvider;
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<ApiService> apiProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<AppPreferences> accountProvider;

  private final Provider<HistoryRealmManager> sessionProvider;

  private final Provider<BillingManager> storeProvider;

  private final Provider<UserProfileHolder> profileHolderProvider;

  private final Provider<MessageHandler> controllerProvider;

  /**
   * The argument order here must match the one get() uses for UserProfileManager's constructor:
   * socket, preferences, API, schedulers, account, session store, billing, profile holder, message
   * handler.
   */
  public UserProfileManagerFactory(Provider<ConnectionManager> socketProvider, Provider<SharedPreferences> prefsProvider, Provider<ApiService> apiProvider, Provider<SchedulerProvider> schedulersProvider, Provider<AppPreferences> accountProvider, Provider<HistoryRealmManager> sessionProvider, Provider<BillingManager> storeProvider, Provider<UserProfileHolder> profileHolderProvider, Provider<MessageHandler> controllerProvider) {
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
  public static Factory<UserProfileManager> create(Provider<ConnectionManager> socketProvider, Provider<SharedPreferences> prefsProvider, Provider<ApiService> apiProvider, Provider<SchedulerProvider> schedulersProvider, Provider<AppPreferences> accountProvider, Provider<HistoryRealmManager> sessionProvider, Provider<BillingManager> storeProvider, Provider<UserProfileHolder> profileHolderProvider, Provider<MessageHandler> controllerProvider) {
    return new UserProfileManagerFactory(socketProvider, prefsProvider, apiProvider, schedulersProvider, accountProvider, sessionProvider, storeProvider, profileHolderProvider, controllerProvider);
  }

  @Override
  public UserProfileManager get() {
    // Each call constructs a separate manager. Each construction subscribes a new profile channel
    // to the socket and registers another email-presence channel with MessageHandler, so callers
    // that need a single manager must reuse the result.
    return new UserProfileManager(socketProvider.get(), prefsProvider.get(), apiProvider.get(), schedulersProvider.get(), accountProvider.get(), sessionProvider.get(), storeProvider.get(), profileHolderProvider.get(), controllerProvider.get());
  }
}
