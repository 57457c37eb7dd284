/*
 * Dagger Factory for VideoChatPresenter. It holds one Provider per constructor argument plus a
 * MembersInjector. Each get() asks every provider for an instance and calls the thirteen-argument
 * constructor positionally, then runs member injection on the result before returning it. No
 * presenter is cached, so each get() yields a new one built from whatever the providers return at
 * that moment. create is a static shortcut to the constructor with the same argument order.
 * Because the constructor is positional, the order of providers in get() must follow
 * VideoChatPresenter's parameter order exactly, and several provider names differ from the names
 * the presenter gives the same values.
 */
package app.chat;

import android.app.Application;
import android.content.SharedPreferences;

import app.analytics.Analytics;
import app.chat.socket.ApiService;
import app.chat2.AdManager;
import app.chat2.AudioRouter;
import app.chat2.BillingManager;
import app.chat2.ChatRepository;
import app.chat2.ChatSocketManager;
import app.chat2.PopupManager;
import app.chat2.VideoChatManager;
import app.di.SchedulerProvider;
import app.net.ConnectionManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VideoChatPresenter_Factory implements Factory<VideoChatPresenter> {
  private final MembersInjector<VideoChatPresenter> membersInjector;

  private final Provider<VideoChatManager> connectionProvider;

  private final Provider<ApiService> apiProvider;

  private final Provider<ConnectionManager> socketProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the BillingManager that the presenter keeps as userManager, which it uses for the
   * audience, eligibility and product id behind enqueue.
   */
  private final Provider<BillingManager> repoProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ChatSocketManager> eventBusProvider;

  /**
   * Supplies the AudioRouter that the presenter keeps as renderManager, starting it in attachView
   * and stopping it in detachView.
   */
  private final Provider<AudioRouter> videoProvider;

  private final Provider<PopupManager> settingsProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Supplies the ChatRepository that the presenter keeps as matchStream, the source of the
   * conversation events that set currentAd.
   */
  private final Provider<ChatRepository> adProvider;

  private final Provider<AdManager> adManagerProvider;

  public VideoChatPresenter_Factory(
      MembersInjector<VideoChatPresenter> membersInjector,
      Provider<VideoChatManager> connectionProvider,
      Provider<ApiService> apiProvider,
      Provider<ConnectionManager> socketProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Application> applicationProvider,
      Provider<BillingManager> repoProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ChatSocketManager> eventBusProvider,
      Provider<AudioRouter> videoProvider,
      Provider<PopupManager> settingsProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ChatRepository> adProvider,
      Provider<AdManager> adManagerProvider) {
    this.membersInjector = membersInjector;
    this.connectionProvider = connectionProvider;
    this.apiProvider = apiProvider;
    this.socketProvider = socketProvider;
    this.schedulerProvider = schedulerProvider;
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventBusProvider = eventBusProvider;
    this.videoProvider = videoProvider;
    this.settingsProvider = settingsProvider;
    this.preferencesProvider = preferencesProvider;
    this.adProvider = adProvider;
    this.adManagerProvider = adManagerProvider;
  }

  @Override
  public VideoChatPresenter get() {
    // Member injection runs only after the constructor returns, so anything it sets is absent
    // while the constructor body runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new VideoChatPresenter(
            connectionProvider.get(),
            apiProvider.get(),
            socketProvider.get(),
            schedulerProvider.get(),
            applicationProvider.get(),
            repoProvider.get(),
            analyticsProvider.get(),
            eventBusProvider.get(),
            videoProvider.get(),
            settingsProvider.get(),
            preferencesProvider.get(),
            adProvider.get(),
            adManagerProvider.get()));
  }

  public static Factory<VideoChatPresenter> create(
      MembersInjector<VideoChatPresenter> membersInjector,
      Provider<VideoChatManager> connectionProvider,
      Provider<ApiService> apiProvider,
      Provider<ConnectionManager> socketProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Application> applicationProvider,
      Provider<BillingManager> repoProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ChatSocketManager> eventBusProvider,
      Provider<AudioRouter> videoProvider,
      Provider<PopupManager> settingsProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ChatRepository> adProvider,
      Provider<AdManager> adManagerProvider) {
    return new VideoChatPresenter_Factory(
      membersInjector,  
      connectionProvider,
      apiProvider,
      socketProvider,
      schedulerProvider,
      applicationProvider,
      repoProvider,
      analyticsProvider,
      eventBusProvider,
      videoProvider,
      settingsProvider,
      preferencesProvider,
      adProvider,
      adManagerProvider);
  }
}
