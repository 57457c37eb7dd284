/*
 * Builds LoginPresenter2 for dependency injection. The five constructor dependencies are held as
 * providers and read only inside get, so every call pulls its values from them again, and whether
 * those values are shared depends on the providers themselves. The static create and the public
 * constructor give the same factory.
 */
package app.chat.list;

import app.chat.socket.ApiService;
import app.chat.socket.AppPreferences;
import app.chat2.UserProfileManager;
import app.di.SchedulerProvider;
import app.net.ConnectionManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. Each get builds a new LoginPresenter2, then runs members injection on it.
 */
public final class LoginPresenter2Factory implements Factory<LoginPresenter2> {
  /**
   * Applied in get after the constructor has run, so any injected members come on top of the five
   * constructor arguments.
   */
  private final MembersInjector<LoginPresenter2> membersInjector;

  private final Provider<ApiService> api;

  private final Provider<SchedulerProvider> schedulers;

  private final Provider<AppPreferences> preferences;

  private final Provider<UserProfileManager> profileManager;

  private final Provider<ConnectionManager> connectionManager;

  public LoginPresenter2Factory(
      MembersInjector<LoginPresenter2> membersInjector,
      Provider<ApiService> api,
      Provider<SchedulerProvider> schedulers,
      Provider<AppPreferences> preferences,
      Provider<UserProfileManager> profileManager,
      Provider<ConnectionManager> connectionManager) {
    this.membersInjector = membersInjector;
    this.api = api;
    this.schedulers = schedulers;
    this.preferences = preferences;
    this.profileManager = profileManager;
    this.connectionManager = connectionManager;
  }

  public static Factory<LoginPresenter2> create(
      MembersInjector<LoginPresenter2> membersInjector,
      Provider<ApiService> api,
      Provider<SchedulerProvider> schedulers,
      Provider<AppPreferences> preferences,
      Provider<UserProfileManager> profileManager,
      Provider<ConnectionManager> connectionManager) {
    return new LoginPresenter2Factory(
        membersInjector, api, schedulers, preferences, profileManager, connectionManager);
  }

  @Override
  public LoginPresenter2 get() {
    // Provider values go in LoginPresenter2's constructor order: api, schedulers, preferences,
    // profile manager, connection manager. injectMembers returns the same instance it injected
    // into.
    return MembersInjectors.injectMembers(
        membersInjector,
        new LoginPresenter2(
            api.get(),
            schedulers.get(),
            preferences.get(),
            profileManager.get(),
            connectionManager.get()));
  }
}
