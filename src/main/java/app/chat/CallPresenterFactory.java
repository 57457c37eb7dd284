/*
 * Builds CallPresenter instances for Dagger: each get call pulls one dependency from each of eight
 * providers, passes them to the constructor in its parameter order, then hands the new presenter
 * to MembersInjectors with the stored members injector. create is a static shortcut to the
 * constructor with the same arguments.
 */
package app.chat;

import app.analytics.Analytics;
import app.chat.socket.ApiService;
import app.chat2.ChatRepository;
import app.chat2.ChatSocketManager;
import app.chat2.HistoryRealmManager;
import app.chat2.PopupManager;
import app.chat2.UserProfileManager;
import app.di.SchedulerProvider;

import dagger.internal.Factory;
import app.di.internal.MembersInjectors;

import javax.inject.Provider;

public final class CallPresenterFactory implements Factory<CallPresenter> {
  /**
   * Applied in get after construction, so anything it injects is set only once the constructor has
   * run.
   */
  private final dagger.MembersInjector<CallPresenter> membersInjector;

  private final Provider<HistoryRealmManager> realmManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ChatSocketManager> socketManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserProfileManager> userManagerProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<PopupManager> popupManagerProvider;

  /**
   * Only stores the providers; no dependency is requested until get runs.
   */
  public CallPresenterFactory(
      dagger.MembersInjector<CallPresenter> membersInjector,
      Provider<HistoryRealmManager> realmManagerProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ChatSocketManager> socketManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<UserProfileManager> userManagerProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<PopupManager> popupManagerProvider) {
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

  @Override
  public CallPresenter get() {
    // Providers are asked on every call, so whether two presenters share a dependency depends on
    // each provider's scoping; argument order must match CallPresenter's constructor.
    CallPresenter instance =
        new CallPresenter(
            realmManagerProvider.get(),
            apiServiceProvider.get(),
            schedulerProvider.get(),
            socketManagerProvider.get(), analyticsProvider.get(),
            userManagerProvider.get(),
            chatRepositoryProvider.get(),
            popupManagerProvider.get());
    // Injection finishes before the instance is returned, so callers receive a presenter with its
    // members injected.
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  /**
   * Takes the same nine arguments in the same order as the constructor and returns the factory
   * typed as Factory<CallPresenter>.
   */
  public static Factory<CallPresenter> create(
      dagger.MembersInjector<CallPresenter> membersInjector,
      Provider<HistoryRealmManager> realmManagerProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ChatSocketManager> socketManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<UserProfileManager> userManagerProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<PopupManager> popupManagerProvider) {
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
