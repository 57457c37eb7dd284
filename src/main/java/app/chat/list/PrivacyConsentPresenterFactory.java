/*
 * Supplies PrivacyConsentPresenter with its single dependency, the preferences provider, which is
 * read again on each get rather than once when the factory is built.
 */
package app.chat.list;

import app.chat.socket.AppPreferences;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. Each get builds a new PrivacyConsentPresenter, then runs members injection on it.
 */
public final class PrivacyConsentPresenterFactory implements Factory<PrivacyConsentPresenter> {
  private final MembersInjector<PrivacyConsentPresenter> membersInjector;

  private final Provider<AppPreferences> preferences;

  public PrivacyConsentPresenterFactory(
      MembersInjector<PrivacyConsentPresenter> membersInjector,
      Provider<AppPreferences> preferences) {
    this.membersInjector = membersInjector;
    this.preferences = preferences;
  }

  /**
   * Passes its two arguments straight to the constructor.
   */
  public static Factory<PrivacyConsentPresenter> create(
      MembersInjector<PrivacyConsentPresenter> membersInjector,
      Provider<AppPreferences> preferences) {
    return new PrivacyConsentPresenterFactory(membersInjector, preferences);
  }

  @Override
  public PrivacyConsentPresenter get() {
    // Constructor injection happens first, then members injection on the finished object, which is
    // returned as is.
    return MembersInjectors.injectMembers(
        membersInjector, new PrivacyConsentPresenter(preferences.get()));
  }
}
