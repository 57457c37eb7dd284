package app.chat;

import app.analytics.Analytics;
import app.chat.socket.ApiService;
import app.chat2.ChatRepository;
import app.chat2.ChatSocketManager;
import app.chat2.HistoryRealmManager;
import app.chat2.PopupManager;
import app.chat2.UserProfileManager;
import app.di.SchedulerProvider;

import app.di.internal.b_2;
import app.di.internal.c_2;

import g.a.a_2;

/**
 * Builds a CallPresenter from its providers; each get() returns a new instance.
 */
public final class CallPresenterFactory implements b_2<CallPresenter> {
  private final e.b_2<CallPresenter> membersInjector;

  private final a_2<HistoryRealmManager> realmManagerProvider;

  private final a_2<ApiService> apiServiceProvider;

  private final a_2<SchedulerProvider> schedulerProvider;

  private final a_2<ChatSocketManager> socketManagerProvider;

  private final a_2<Analytics> analyticsProvider;

  private final a_2<UserProfileManager> userManagerProvider;

  private final a_2<ChatRepository> chatRepositoryProvider;

  private final a_2<PopupManager> popupManagerProvider;

  public CallPresenterFactory(
      e.b_2<CallPresenter> membersInjector,
      a_2<HistoryRealmManager> realmManagerProvider,
      a_2<ApiService> apiServiceProvider,
      a_2<SchedulerProvider> schedulerProvider,
      a_2<ChatSocketManager> socketManagerProvider,
      a_2<Analytics> analyticsProvider, a_2<UserProfileManager> userManagerProvider,
      a_2<ChatRepository> chatRepositoryProvider,
      a_2<PopupManager> popupManagerProvider) {
    this.membersInjector = membersInjector;
    this.realmManagerProvider = realmManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.socketManagerProvider = socketManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.userManagerProvider = userManagerProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.popupManagerProvider = popupManagerProvider;
  }

  /**
   * Every call reads all providers again and builds a new presenter; nothing is cached between
   * calls.
   */
  @Override
  public CallPresenter get() {
    CallPresenter instance =
        new CallPresenter(
            realmManagerProvider.get(),
            apiServiceProvider.get(),
            schedulerProvider.get(),
            socketManagerProvider.get(), analyticsProvider.get(),
            userManagerProvider.get(),
            chatRepositoryProvider.get(),
            popupManagerProvider.get());
    // Members are injected after the constructor has run, so injected fields are still unset
    // inside the constructor.
    c_2.a(membersInjector, instance);
    return instance;
  }

  /**
   * Static entry point that gives the same result as calling the constructor with these arguments.
   */
  public static b_2<CallPresenter> create(
      e.b_2<CallPresenter> membersInjector,
      a_2<HistoryRealmManager> realmManagerProvider,
      a_2<ApiService> apiServiceProvider,
      a_2<SchedulerProvider> schedulerProvider,
      a_2<ChatSocketManager> socketManagerProvider,
      a_2<Analytics> analyticsProvider, a_2<UserProfileManager> userManagerProvider,
      a_2<ChatRepository> chatRepositoryProvider,
      a_2<PopupManager> popupManagerProvider) {
    return new CallPresenterFactory(
        membersInjector,
        realmManagerProvider,
        apiServiceProvider,
        schedulerProvider,
        socketManagerProvider,
        analyticsProvider,
        userManagerProvider,
        chatRepositoryProvider,
        popupManagerProvider);
  }
}
