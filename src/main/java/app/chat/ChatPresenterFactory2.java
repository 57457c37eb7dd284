/*
 * Dagger factory for ChatPresenter2: get builds a new presenter from the HistoryRealmManager
 * provider and applies the members injector before returning it; create is a static shortcut to
 * the constructor.
 */
package app.chat;

import app.chat2.HistoryRealmManager;

import dagger.internal.Factory;
import app.di.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChatPresenterFactory2 implements Factory<ChatPresenter2> {
  private final dagger.MembersInjector<ChatPresenter2> membersInjector;

  private final Provider<HistoryRealmManager> realmManagerProvider;

  public ChatPresenterFactory2(
      dagger.MembersInjector<ChatPresenter2> membersInjector,
      Provider<HistoryRealmManager> realmManagerProvider) {
    this.membersInjector = membersInjector;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public ChatPresenter2 get() {
    // The provider is asked on every get call, and injection always follows construction.
    ChatPresenter2 instance = new ChatPresenter2(realmManagerProvider.get());
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  public static Factory<ChatPresenter2> create(
      dagger.MembersInjector<ChatPresenter2> membersInjector,
      Provider<HistoryRealmManager> realmManagerProvider) {
    return new ChatPresenterFactory2(membersInjector, realmManagerProvider);
  }
}
