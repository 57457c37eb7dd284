/*
 * Dagger factory for FeaturedUsersManager that resolves five dependencies from providers on every
 * get(), building a new manager each time. Each manager keeps its own cached list, cursor and
 * processor, so code that needs shared featured-user state must reuse one instance rather than
 * calling get() again. create is a static shortcut for the constructor with the same arguments.
 */
package app.chat2;

import android.content.SharedPreferences;

import app.chat.socket.ApiService;
import app.di.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturedUsersManagerFactory implements Factory<FeaturedUsersManager> {
  private final Provider<ApiService> apiProvider;

  private final Provider<SchedulerProvider> configProvider;

  private final Provider<PopupManager> settingsProvider;

  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<UserProfileManager> reactionHandlersProvider;

  public FeaturedUsersManagerFactory(Provider<ApiService> apiProvider,
      Provider<SchedulerProvider> configProvider, Provider<PopupManager> settingsProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<UserProfileManager> reactionHandlersProvider) {
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
    this.prefsProvider = prefsProvider;
    this.reactionHandlersProvider = reactionHandlersProvider;
  }

  @Override
  public FeaturedUsersManager get() {
    // Arguments follow the FeaturedUsersManager constructor order: api, config, settings, prefs,
    // reaction handlers. Their types all differ, so passing two of them in the wrong order fails
    // to compile rather than misbehaving at runtime.
    return new FeaturedUsersManager(apiProvider.get(), configProvider.get(), settingsProvider.get(),
        prefsProvider.get(), reactionHandlersProvider.get());
  }

  /**
   * Returns the factory typed as Factory, so callers see only get().
   */
  public static Factory<FeaturedUsersManager> create(Provider<ApiService> apiProvider,
      Provider<SchedulerProvider> configProvider, Provider<PopupManager> settingsProvider,
      Provider<SharedPreferences> prefsProvider,
      Provider<UserProfileManager> reactionHandlersProvider) {
    return new FeaturedUsersManagerFactory(apiProvider, configProvider, settingsProvider, prefsProvider, reactionHandlersProvider);
  }
}
