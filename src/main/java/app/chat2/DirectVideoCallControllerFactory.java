/*
 * Dependency-injection factory that builds a DirectVideoCallController from five providers. Each
 * get call pulls a value from every provider and constructs a new controller. Because of that, the
 * controller constructor, and with it the socket subscription made in startCallHistory, runs once
 * per get. create is a static entry point that only wraps the constructor.
 */
package app.chat2;

import app.chat.socket.ApiService;
import app.di.SchedulerProvider;
import app.net.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so nothing is resolved until get is called.
 */
public final class DirectVideoCallControllerFactory implements Factory<DirectVideoCallController> {
  private final Provider<ConnectionManager> historyRepositoryProvider;
  private final Provider<SchedulerProvider> sessionRepositoryProvider;
  private final Provider<HistoryRealmManager> realmProviderProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<UserProfileManager> socketServiceProvider;

  public DirectVideoCallControllerFactory(
      Provider<ConnectionManager> historyRepositoryProvider,
      Provider<SchedulerProvider> sessionRepositoryProvider,
      Provider<HistoryRealmManager> realmProviderProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<UserProfileManager> socketServiceProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.realmProviderProvider = realmProviderProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.socketServiceProvider = socketServiceProvider;
  }

  /**
   * Returns the Factory interface type, so callers depend only on that interface.
   */
  public static Factory<DirectVideoCallController> create(
      Provider<ConnectionManager> historyRepositoryProvider,
      Provider<SchedulerProvider> sessionRepositoryProvider,
      Provider<HistoryRealmManager> realmProviderProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<UserProfileManager> socketServiceProvider) {
    return new DirectVideoCallControllerFactory(historyRepositoryProvider, sessionRepositoryProvider, realmProviderProvider, apiServiceProvider, socketServiceProvider);
  }

  @Override
  public DirectVideoCallController get() {
    // All five parameter types differ, so swapped arguments fail to compile instead of wiring the
    // wrong service into a field.
    return new DirectVideoCallController(
        historyRepositoryProvider.get(),
            sessionRepositoryProvider.get(),
            realmProviderProvider.get(),
            apiServiceProvider.get(),
            socketServiceProvider.get());
  }
}
