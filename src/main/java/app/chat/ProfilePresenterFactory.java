/*
 * Dagger factory for ProfilePresenter: each get call asks the HistoryRealmManager provider for a
 * value, constructs a new presenter with it and applies the members injector before returning it.
 * create is a static shortcut to the constructor with the same two arguments.
 */
package app.chat;

import app.chat2.HistoryRealmManager;

import dagger.internal.Factory;
import app.di.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfilePresenterFactory implements Factory<ProfilePresenter> {
  private final dagger.MembersInjector<ProfilePresenter> membersInjector;

  private final Provider<HistoryRealmManager> realmManagerProvider;

  public ProfilePresenterFactory(
      dagger.MembersInjector<ProfilePresenter> membersInjector,
      Provider<HistoryRealmManager> realmManagerProvider) {
    this.membersInjector = membersInjector;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public ProfilePresenter get() {
    ProfilePresenter instance = new ProfilePresenter(realmManagerProvider.get());
    // Injection always happens after construction.
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  public static Factory<ProfilePresenter> create(
      dagger.MembersInjector<ProfilePresenter> membersInjector,
      Provider<HistoryRealmManager> realmManagerProvider) {
    return new ProfilePresenterFactory(membersInjector, realmManagerProvider);
  }
}
