/*
 * Supplies HistoryChatPresenter instances to Dagger from eight providers and a members injector.
 * The constructor and create only keep the providers. Each get call reads every provider once and
 * passes the values in the presenter constructor's order: Realm manager, featured users manager,
 * popup manager, billing manager, API, schedulers, analytics and chat repository. It then runs the
 * members injector on the new presenter before returning it.
 */
package app.chat.list;

import app.analytics.Analytics;
import app.chat.socket.ApiService;
import app.chat2.BillingManager;
import app.chat2.ChatRepository;
import app.chat2.FeaturedUsersManager;
import app.chat2.HistoryRealmManager;
import app.chat2.PopupManager;
import app.di.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HistoryChatPresenterFactory implements Factory<HistoryChatPresenter> {
  /**
   * Applied after construction, so anything it injects is in place only once all eight
   * dependencies are stored.
   */
  private final MembersInjector<HistoryChatPresenter> membersInjector;

  private final Provider<HistoryRealmManager> realmProvider;

  private final Provider<FeaturedUsersManager> featuredUsersProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<ApiService> apiProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  public HistoryChatPresenterFactory(
      MembersInjector<HistoryChatPresenter> membersInjector,
      Provider<HistoryRealmManager> realmProvider,
      Provider<FeaturedUsersManager> featuredUsersProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<ApiService> apiProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ChatRepository> chatRepositoryProvider){
    this.membersInjector = membersInjector;
    this.realmProvider = realmProvider;
    this.featuredUsersProvider = featuredUsersProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.apiProvider = apiProvider;
    this.schedulersProvider = schedulersProvider;
    this.analyticsProvider = analyticsProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  public static Factory<HistoryChatPresenter> create(
      MembersInjector<HistoryChatPresenter> membersInjector,
      Provider<HistoryRealmManager> realmProvider,
      Provider<FeaturedUsersManager> featuredUsersProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<ApiService> apiProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ChatRepository> chatRepositoryProvider){
    // A static wrapper over the constructor; no provider is read until get is called.
    return new HistoryChatPresenterFactory(membersInjector, realmProvider, featuredUsersProvider, popupManagerProvider, billingManagerProvider, apiProvider, schedulersProvider, analyticsProvider, chatRepositoryProvider);
  }

  @Override
  public HistoryChatPresenter get(){
    // A new presenter per call, so each one opens and closes its own Realm through restoreState
    // and detachView. All eight provider types differ, so passing them in the wrong order fails to
    // compile.
    return MembersInjectors.injectMembers(
            membersInjector,
            new HistoryChatPresenter(
            realmProvider.get(),
            featuredUsersProvider.get(),
            popupManagerProvider.get(),
            billingManagerProvider.get(),
            apiProvider.get(),
            schedulersProvider.get(),
            analyticsProvider.get(),
            chatRepositoryProvider.get()
            ));
  }
}
