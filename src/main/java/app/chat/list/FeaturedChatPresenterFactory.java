/*
 * Supplies FeaturedChatPresenter instances to Dagger from seven providers and a members injector.
 * The constructor and create only keep the providers. Each get call reads every provider once and
 * passes the values in the presenter constructor's order: API, schedulers, billing manager, popup
 * manager, chat repository, featured users manager and analytics. It then runs the members
 * injector on the new presenter and returns it.
 */
package app.chat.list;

import app.analytics.Analytics;
import app.chat.socket.ApiService;
import app.chat2.BillingManager;
import app.chat2.ChatRepository;
import app.chat2.FeaturedUsersManager;
import app.chat2.PopupManager;
import app.di.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeaturedChatPresenterFactory implements Factory<FeaturedChatPresenter> {
  /**
   * Applied after construction, so anything it injects is set only once the constructor has
   * finished.
   */
  private final MembersInjector<FeaturedChatPresenter> membersInjector;

  private final Provider<ApiService> api;

  private final Provider<SchedulerProvider> schedulers;

  private final Provider<BillingManager> billingManager;

  private final Provider<PopupManager> popupManager;

  private final Provider<ChatRepository> chatRepository;

  private final Provider<FeaturedUsersManager> chatSocket;

  private final Provider<Analytics> analytics;

  public FeaturedChatPresenterFactory(
      MembersInjector<FeaturedChatPresenter> membersInjector,
      Provider<ApiService> api,
      Provider<SchedulerProvider> schedulers,
      Provider<BillingManager> billingManager,
      Provider<PopupManager> popupManager,
      Provider<ChatRepository> chatRepository,
      Provider<FeaturedUsersManager> chatSocket,
      Provider<Analytics> analytics){
    this.membersInjector = membersInjector;
    this.api = api;
    this.schedulers = schedulers;
    this.billingManager = billingManager;
    this.popupManager = popupManager;
    this.chatRepository = chatRepository;
    this.chatSocket = chatSocket;
    this.analytics = analytics;
  }

  public static Factory<FeaturedChatPresenter> create(
      MembersInjector<FeaturedChatPresenter> membersInjector,
      Provider<ApiService> api,
      Provider<SchedulerProvider> schedulers,
      Provider<BillingManager> billingManager,
      Provider<PopupManager> popupManager,
      Provider<ChatRepository> chatRepository,
      Provider<FeaturedUsersManager> chatSocket,
      Provider<Analytics> analytics){
    // A static wrapper over the constructor; no provider is read until get is called.
    return new FeaturedChatPresenterFactory(membersInjector, api, schedulers, billingManager, popupManager, chatRepository, chatSocket, analytics);
  }

  @Override
  public FeaturedChatPresenter get(){
    // Builds a new presenter on every call, so each one has its own featuredUsers list and its own
    // user stream subscription.
    return MembersInjectors.injectMembers(
            membersInjector,
            new FeaturedChatPresenter(
            api.get(),
            schedulers.get(),
            billingManager.get(),
            popupManager.get(),
            chatRepository.get(),
            chatSocket.get(),
            analytics.get()
            ));
  }
}
