/*
 * Dagger factory for ChatRepository. It holds one Provider per constructor dependency and builds a
 * new repository on each get(). Nothing is cached, so every get() also starts a new profile
 * subscription inside the repository constructor.
 */
package app.chat2;

import android.app.Application;

import app.chat.socket.ApiService;
import app.di.SchedulerProvider;
import app.net.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRepositoryProvider implements Factory<ChatRepository> {
  /**
   * The nine providers mirror ChatRepository's constructor. Their order in get() must match that
   * signature, where userSession comes before schedulers.
   */
  private final Provider<ConnectionManager> socketClientProvider;

  private final Provider<HistoryRealmManager> realmProvider;

  private final Provider<ApiService> messageApiProvider;

  private final Provider<UserProfileManager> userSessionProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<MessageHandler> eventBusProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<PhotoPartProvider> mediaUploaderProvider;

  private final Provider<PopupManager> sessionProvider;

  public ChatRepositoryProvider(Provider<ConnectionManager> socketClientProvider,  
      Provider<HistoryRealmManager> realmProvider,  Provider<ApiService> messageApiProvider,  
      Provider<UserProfileManager> userSessionProvider,  
      Provider<SchedulerProvider> schedulersProvider,  Provider<MessageHandler> eventBusProvider,  
      Provider<Application> applicationProvider,  Provider<PhotoPartProvider> mediaUploaderProvider,  
      Provider<PopupManager> sessionProvider) {
    this.socketClientProvider = socketClientProvider;
    this.realmProvider = realmProvider;
    this.messageApiProvider = messageApiProvider;
    this.userSessionProvider = userSessionProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventBusProvider = eventBusProvider;
    this.applicationProvider = applicationProvider;
    this.mediaUploaderProvider = mediaUploaderProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ChatRepository get() {
    // Each dependency is fetched from its provider at call time, so the bindings behind the
    // providers decide whether instances are shared between repositories.
    return new ChatRepository(
        socketClientProvider.get(), 
        realmProvider.get(), 
        messageApiProvider.get(), 
        userSessionProvider.get(), 
        schedulersProvider.get(), 
        eventBusProvider.get(), 
        applicationProvider.get(), 
        mediaUploaderProvider.get(), 
        sessionProvider.get());
  }

  
  /**
   * Static entry point that only wraps the given providers in a new factory; it adds nothing
   * beyond the constructor.
   */
  public static Factory<ChatRepository> create(Provider<ConnectionManager> socketClientProvider,  
      Provider<HistoryRealmManager> realmProvider,  Provider<ApiService> messageApiProvider,  
      Provider<UserProfileManager> userSessionProvider,  
      Provider<SchedulerProvider> schedulersProvider,  Provider<MessageHandler> eventBusProvider,  
      Provider<Application> applicationProvider,  Provider<PhotoPartProvider> mediaUploaderProvider,  
      Provider<PopupManager> sessionProvider) {
    return new ChatRepositoryProvider(socketClientProvider, realmProvider, messageApiProvider, userSessionProvider, schedulersProvider, eventBusProvider, applicationProvider, mediaUploaderProvider, sessionProvider);
  }

  
}
