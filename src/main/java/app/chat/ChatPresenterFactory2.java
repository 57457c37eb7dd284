package app.chat;

import app.chat2.HistoryRealmManager;

import app.di.internal.b_2;
import app.di.internal.c_2;

import g.a.a_2;

/**
 * Creates a new ChatPresenter2 on every get() and injects members after construction.
 */
public final class ChatPresenterFactory2 implements b_2<ChatPresenter2> {
  private final e.b_2<ChatPresenter2> membersInjector;

  private final a_2<HistoryRealmManager> realmManagerProvider;

  public ChatPresenterFactory2(
      e.b_2<ChatPresenter2> membersInjector,
      a_2<HistoryRealmManager> realmManagerProvider) {
    this.membersInjector = membersInjector;
    this.realmManagerProvider = realmManagerProvider;
  }

  @Override
  public ChatPresenter2 get() {
    ChatPresenter2 instance = new ChatPresenter2(realmManagerProvider.get());
    c_2.a(membersInjector, instance);
    return instance;
  }

  /**
   * Static entry point that gives the same result as the constructor.
   */
  public static b_2<ChatPresenter2> create(
      e.b_2<ChatPresenter2> membersInjector,
      a_2<HistoryRealmManager> realmManagerProvider) {
    return new ChatPresenterFactory2(membersInjector, realmManagerProvider);
  }
}
