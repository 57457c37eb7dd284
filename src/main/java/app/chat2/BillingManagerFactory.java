package app.chat2;

import android.app.Application;
import android.content.SharedPreferences;

import app.analytics.Analytics;
import app.chat.socket.ApiService;
import app.di.SchedulerProvider;
import app.net.ConnectionManager;

import app.di.internal.b_2;

import g.a.a_2;

/**
 * Dagger-style provider that builds a new BillingManager on every get(). Each of the seven
 * dependencies is fetched from its provider at that moment, so no manager instance is shared by
 * this factory.
 */
public final class BillingManagerFactory implements b_2<BillingManager> {
  private final a_2<ConnectionManager> storeProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<ApiService> apiClientProvider;

  private final a_2<SchedulerProvider> apiServiceProvider;

  private final a_2<PopupManager> userRepositoryProvider;

  private final a_2<SharedPreferences> preferencesProvider;

  private final a_2<Analytics> configStoreProvider;

  public BillingManagerFactory(
      a_2<ConnectionManager> storeProvider,
      a_2<Application> applicationProvider,
      a_2<ApiService> apiClientProvider,
      a_2<SchedulerProvider> apiServiceProvider,
      a_2<PopupManager> userRepositoryProvider,
      a_2<SharedPreferences> preferencesProvider,
      a_2<Analytics> configStoreProvider) {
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
    // Arguments must stay in constructor order. Several parameter names do not match their types,
    // so order is the only link.
    return new BillingManager(
        storeProvider.get(),
        applicationProvider.get(),
        apiClientProvider.get(),
        apiServiceProvider.get(),
        userRepositoryProvider.get(),
        preferencesProvider.get(),
        configStoreProvider.get());
  }

  /**
   * Static entry point that wraps the seven providers in a new factory, in the same order as the
   * constructor.
   */
  public static b_2<BillingManager> create(
      a_2<ConnectionManager> storeProvider,
      a_2<Application> applicationProvider,
      a_2<ApiService> apiClientProvider,
      a_2<SchedulerProvider> apiServiceProvider,
      a_2<PopupManager> userRepositoryProvider,
      a_2<SharedPreferences> preferencesProvider,
      a_2<Analytics> configStoreProvider) {
    return new BillingManagerFactory(storeProvider, applicationProvider, apiClientProvider, apiServiceProvider, userRepositoryProvider, preferencesProvider, configStoreProvider);
  }
}
