/*
 * Dagger factory that builds a new ChatPresenter on each get call. It resolves the eight
 * constructor providers, constructs the presenter, then runs the members injector on it before
 * returning. The presenter's constructor blocks until a user profile is available, so get can
 * block the calling thread as well. The create method and the constructor only store the
 * providers; nothing is resolved until get.
 */
package app.chat;

import android.app.Application;

import app.analytics.Analytics;
import app.chat2.ChatRepository;
import app.chat2.HistoryRealmManager;
import app.chat2.PopupManager;
import app.chat2.UserProfileManager;
import app.di.SchedulerProvider;
import app.chat.socket.ApiService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import app.di.internal.MembersInjectors;
import javax.inject.Provider;

public final class ChatPresenterFactory implements Factory<ChatPresenter> {

  /**
   * Applied to each new presenter after construction, for members the constructor does not take.
   */
  private final MembersInjector<ChatPresenter> membersInjector;

  private final Provider<ChatRepository> messageSenderProvider;

  private final Provider<HistoryRealmManager> realmProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ApiService> apiProvider;

  private final Provider<UserProfileManager> userSessionProvider;

  /**
   * The Analytics the presenter uses to log its CHAT_THREAD events.
   */
  private final Provider<Analytics> analyticsProvider;

  /**
   * Supplies the PopupManager whose config sets the presenter's premium, connected and trial
   * checks.
   */
  private final Provider<PopupManager> preferencesProvider;

  public ChatPresenterFactory(
      MembersInjector<ChatPresenter> membersInjector,
      Provider<ChatRepository> messageSenderProvider,
      Provider<HistoryRealmManager> realmProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<Application> applicationProvider,
      Provider<ApiService> apiProvider,
      Provider<UserProfileManager> userSessionProvider,
      Provider<Analytics> analyticsProvider,
      Provider<PopupManager> preferencesProvider
  ) {
    this.membersInjector = membersInjector;
    this.messageSenderProvider = messageSenderProvider;
    this.realmProvider = realmProvider;
    this.schedulersProvider = schedulersProvider;
    this.applicationProvider = applicationProvider;
    this.apiProvider = apiProvider;
    this.userSessionProvider = userSessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Static entry point that only forwards to the constructor; its argument order has to match the
   * constructor's.
   */
  public static Factory<ChatPresenter> create(
      MembersInjector<ChatPresenter> membersInjector,
      Provider<ChatRepository> messageSenderProvider,
      Provider<HistoryRealmManager> realmProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<Application> applicationProvider,
      Provider<ApiService> apiProvider,
      Provider<UserProfileManager> userSessionProvider,
      Provider<Analytics> analyticsProvider,
      Provider<PopupManager> preferencesProvider
  ) {
    return new ChatPresenterFactory(
        membersInjector,
        messageSenderProvider,
        realmProvider,
        schedulersProvider,
        applicationProvider,
        apiProvider,
        userSessionProvider,
        analyticsProvider,
        preferencesProvider
    );
  }

  @Override
  public ChatPresenter get() {
    // Arguments are passed in ChatPresenter's constructor order. The result of
    // MembersInjectors.injectMembers, applied with this factory's injector, is what get returns.
    return MembersInjectors.injectMembers(membersInjector, new ChatPresenter(
        messageSenderProvider.get(),
        realmProvider.get(),
        schedulersProvider.get(),
        applicationProvider.get(),
        apiProvider.get(),
        userSessionProvider.get(),
        analyticsProvider.get(),
        preferencesProvider.get()
    ));
  }
}
