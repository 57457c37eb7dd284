/*
 * Dagger factory that assembles a manager from eight providers: the Facebook type, Analytics,
 * SchedulerProvider, ApiService, AppPreferences, UserProfileManager, ConnectionManager and
 * PopupManager. Every get() asks each provider again and constructs a new manager instance. create
 * is a static shortcut for the constructor with identical arguments.
 */
package app.chat2;

import com.belvorix.android.facebook.Facebook;

import app.analytics.Analytics;
import app.chat.socket.ApiService;
import app.chat.socket.AppPreferences;
import app.di.SchedulerProvider;
import app.net.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainSessionFactory implements Factory<FacebookManager> {
  private final Provider<Facebook> facebookProvider;

  /**
   * Several fields are named for a role rather than their type: userRepositoryProvider supplies
   * Analytics, dataStoreProvider supplies AppPreferences, reactionHandlersProvider supplies
   * UserProfileManager and settingsProvider supplies PopupManager. Go by the declared types when
   * changing them.
   */
  private final Provider<Analytics> userRepositoryProvider;

  private final Provider<SchedulerProvider> configProvider;

  private final Provider<ApiService> apiProvider;

  private final Provider<AppPreferences> dataStoreProvider;

  private final Provider<UserProfileManager> reactionHandlersProvider;

  private final Provider<ConnectionManager> socketProvider;

  private final Provider<PopupManager> settingsProvider;

  public MainSessionFactory(Provider<Facebook> facebookProvider,
      Provider<Analytics> userRepositoryProvider, Provider<SchedulerProvider> configProvider,
      Provider<ApiService> apiProvider, Provider<AppPreferences> dataStoreProvider,
      Provider<UserProfileManager> reactionHandlersProvider,
      Provider<ConnectionManager> socketProvider, Provider<PopupManager> settingsProvider) {
    this.facebookProvider = facebookProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.configProvider = configProvider;
    this.apiProvider = apiProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.reactionHandlersProvider = reactionHandlersProvider;
    this.socketProvider = socketProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public FacebookManager get() {
    // Values are passed by position in field declaration order, and this must stay in step with
    // the constructor of the manager being built.
    return new FacebookManager(facebookProvider.get(), userRepositoryProvider.get(),
        configProvider.get(), apiProvider.get(), dataStoreProvider.get(),
        reactionHandlersProvider.get(), socketProvider.get(), settingsProvider.get());
  }

  /**
   * Returns the factory typed as Factory, so callers depend only on get().
   */
  public static Factory<FacebookManager> create(Provider<Facebook> facebookProvider,
      Provider<Analytics> userRepositoryProvider, Provider<SchedulerProvider> configProvider,
      Provider<ApiService> apiProvider, Provider<AppPreferences> dataStoreProvider,
      Provider<UserProfileManager> reactionHandlersProvider,
      Provider<ConnectionManager> socketProvider, Provider<PopupManager> settingsProvider) {
    return new MainSessionFactory(facebookProvider, userRepositoryProvider, configProvider, apiProvider, dataStoreProvider, reactionHandlersProvider, socketProvider, settingsProvider);
  }
}
