package app.chat2;

import app.chat.socket.ApiService;
import app.di.SchedulerProvider;
import app.net.ConnectionManager;

import app.di.internal.b_2;

import g.a.a_2;

/**
 * Every get() builds a new controller from fresh provider values. That constructor subscribes to
 * the socket and profile streams each time.
 */
public final class DirectVideoCallControllerFactory implements b_2<DirectVideoCallController> {
  private final a_2<ConnectionManager> historyRepositoryProvider;
  private final a_2<SchedulerProvider> sessionRepositoryProvider;
  private final a_2<HistoryRealmManager> realmProviderProvider;
  private final a_2<ApiService> apiServiceProvider;
  private final a_2<UserProfileManager> socketServiceProvider;

  public DirectVideoCallControllerFactory(
      a_2<ConnectionManager> historyRepositoryProvider,
      a_2<SchedulerProvider> sessionRepositoryProvider,
      a_2<HistoryRealmManager> realmProviderProvider,
      a_2<ApiService> apiServiceProvider,
      a_2<UserProfileManager> socketServiceProvider) {
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.realmProviderProvider = realmProviderProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.socketServiceProvider = socketServiceProvider;
  }

  /**
   * Same as the constructor; all five providers are required.
   */
  public static b_2<DirectVideoCallController> create(
      a_2<ConnectionManager> historyRepositoryProvider,
      a_2<SchedulerProvider> sessionRepositoryProvider,
      a_2<HistoryRealmManager> realmProviderProvider,
      a_2<ApiService> apiServiceProvider,
      a_2<UserProfileManager> socketServiceProvider) {
    return new DirectVideoCallControllerFactory(historyRepositoryProvider, sessionRepositoryProvider, realmProviderProvider, apiServiceProvider, socketServiceProvider);
  }

  @Override
  public DirectVideoCallController get() {
    return new DirectVideoCallController(
        historyRepositoryProvider.get(),
            sessionRepositoryProvider.get(),
            realmProviderProvider.get(),
            apiServiceProvider.get(),
            socketServiceProvider.get());
  }
}
