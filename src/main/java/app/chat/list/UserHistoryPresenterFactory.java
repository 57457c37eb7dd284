/*
 * Supplies UserHistoryPresenter with its seven dependencies: the six that ChatBasePresenter takes
 * plus the history realm manager. Each get reads every provider again, so a new presenter comes
 * with whatever the providers hand out at that moment.
 */
package app.chat.list;

import app.analytics.Analytics;
import app.chat.socket.ApiService;
import app.chat2.BillingManager;
import app.chat2.ChatRepository;
import app.chat2.HistoryRealmManager;
import app.chat2.PopupManager;
import app.di.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. Each get builds a new UserHistoryPresenter, then runs members injection on it.
 */
public final class UserHistoryPresenterFactory implements Factory<UserHistoryPresenter> {
  /**
   * Applied in get after the constructor has run.
   */
  private final MembersInjector<UserHistoryPresenter> membersInjector;

  private final Provider<ApiService> api;

  private final Provider<SchedulerProvider> schedulers;

  private final Provider<BillingManager> billingManager;

  private final Provider<PopupManager> popupManager;

  private final Provider<ChatRepository> chatRepository;

  /**
   * The one provider not passed on to ChatBasePresenter; the presenter uses it to open the history
   * realm on each attach.
   */
  private final Provider<HistoryRealmManager> realmManager;

  private final Provider<Analytics> analytics;

  /**
   * Stores the providers without reading them; nothing is resolved until get.
   */
  public UserHistoryPresenterFactory(
      MembersInjector<UserHistoryPresenter> membersInjector,
      Provider<ApiService> api,
      Provider<SchedulerProvider> schedulers,
      Provider<BillingManager> billingManager,
      Provider<PopupManager> popupManager,
      Provider<ChatRepository> chatRepository,
      Provider<HistoryRealmManager> realmManager,
      Provider<Analytics> analytics) {
    this.membersInjector = membersInjector;
    this.api = api;
    this.schedulers = schedulers;
    this.billingManager = billingManager;
    this.popupManager = popupManager;
    this.chatRepository = chatRepository;
    this.realmManager = realmManager;
    this.analytics = analytics;
  }

  /**
   * Passes all eight arguments to the constructor unchanged, injector first.
   */
  public static Factory<UserHistoryPresenter> create(
      MembersInjector<UserHistoryPresenter> membersInjector,
      Provider<ApiService> api,
      Provider<SchedulerProvider> schedulers,
      Provider<BillingManager> billingManager,
      Provider<PopupManager> popupManager,
      Provider<ChatRepository> chatRepository,
      Provider<HistoryRealmManager> realmManager,
      Provider<Analytics> analytics) {
    return new UserHistoryPresenterFactory(membersInjector, api, schedulers, billingManager,
        popupManager, chatRepository, realmManager, analytics);
  }

  @Override
  public UserHistoryPresenter get() {
    // Values go in the presenter's constructor order, with the realm manager sixth, between chat
    // repository and analytics. injectMembers returns the same instance it injected into.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UserHistoryPresenter(
            api.get(),
            schedulers.get(),
            billingManager.get(),
            popupManager.get(),
            chatRepository.get(),
            realmManager.get(),
            analytics.get()));
  }
}
