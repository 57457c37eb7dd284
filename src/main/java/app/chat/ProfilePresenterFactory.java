package app.chat;

import app.chat2.HistoryRealmManager;

import app.di.internal.b_2;
import app.di.internal.c_2;

import g.a.a_2;

/**
 * Creates a new ProfilePresenter on every get() and injects members after construction.
 */
public final class ProfilePresenterFactory implements b_2<ProfilePresenter> {
  private final e.b_2<ProfilePresenter> membersInjector;

  private final a_2<HistoryRealmManager> realmManagerProvider;

  public ProfilePresenterFactory(
      e.b_2<ProfilePresenter> membersInjector,
      a_2<HistoryRealmManager> realmManagerProvider) {
    this.membersInjector = membersInjector;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public ProfilePresenter get() {
    ProfilePresenter instance = new ProfilePresenter(realmManagerProvider.get());
    c_2.a(membersInjector, instance);
    return instance;
  }

  /**
   * Static entry point that gives the same result as the constructor.
   */
  public static b_2<ProfilePresenter> create(
      e.b_2<ProfilePresenter> membersInjector,
      a_2<HistoryRealmManager> realmManagerProvider) {
    return new ProfilePresenterFactory(membersInjector, realmManagerProvider);
  }
}
