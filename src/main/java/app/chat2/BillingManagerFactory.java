/*
 * Dagger factory that builds a new BillingManager from seven providers on each get() call. Each
 * dependency is fetched fresh from its provider at that moment, so scoping is decided by the
 * providers and not by this class. The static create method only wraps the constructor so that
 * generated components can obtain the factory. The provider order in both the constructor and
 * create must match BillingManager's constructor parameters, because get() passes the values on
 * positionally.
 */
package app.chat2;

import android.app.Application;
import android.content.SharedPreferences;

import app.analytics.Analytics;
import app.chat.socket.ApiService;
import app.di.SchedulerProvider;
import app.net.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingManagerFactory implements Factory<BillingManager> {
  private final Provider<ConnectionManager> storeProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiClientProvider;

  private final Provider<SchedulerProvider> apiServiceProvider;

  private final Provider<PopupManager> userRepositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Analytics> configStoreProvider;

  public BillingManagerFactory(
      Provider<ConnectionManager> storeProvider,
      Provider<Application> applicationProvider,
      Provider<ApiService> apiClientProvider,
      Provider<SchedulerProvider> apiServiceProvider,
      Provider<PopupManager> userRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Analytics> configStoreProvider) {
    this.storeProvider = storeProvider;
    this.applicationProvider = applicationProvider;
    this.apiClientProvider = apiClientProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.configStoreProvider = configStoreProvider;
  }

  @Override
  public BillingManager get() {
    // Each call creates a new manager; nothing here caches the instance.
    return new BillingManager(
        storeProvider.get(),
        applicationProvider.get(),
        apiClientProvider.get(),
        apiServiceProvider.get(),
        userRepositoryProvider.get(),
        preferencesProvider.get(),
        configStoreProvider.get());
  }

  public static Factory<BillingManager> create(
      Provider<ConnectionManager> storeProvider,
      Provider<Application> applicationProvider,
      Provider<ApiService> apiClientProvider,
      Provider<SchedulerProvider> apiServiceProvider,
      Provider<PopupManager> userRepositoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<Analytics> configStoreProvider) {
    return new BillingManagerFactory(storeProvider, applicationProvider, apiClientProvider, apiServiceProvider, userRepositoryProvider, preferencesProvider, configStoreProvider);
  }
}
