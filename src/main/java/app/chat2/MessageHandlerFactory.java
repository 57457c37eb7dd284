package app.chat2;

import app.chat.socket.AppPreferences;
import app.net.ConnectionManager;

import d.c.c.q;

import app.di.internal.b_2;

import g.a.a_2;

/**
 * Dagger-style provider that builds a new MessageHandler on every get(). No instance is cached,
 * and each dependency is fetched from its provider at that moment.
 */
public final class MessageHandlerFactory implements b_2<MessageHandler> {
  private final a_2<ConnectionManager> storeProvider;

  private final a_2<AppPreferences> preferencesProvider;

  private final a_2<q> gsonProvider;

  public MessageHandlerFactory(
      a_2<ConnectionManager> storeProvider,
      a_2<AppPreferences> preferencesProvider,
      a_2<q> gsonProvider) {
    this.storeProvider = storeProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MessageHandler get() {
    return new MessageHandler(storeProvider.get(), preferencesProvider.get(), gsonProvider.get());
  }

  /**
   * Static entry point that wraps the three providers.
   */
  public static b_2<MessageHandler> create(
      a_2<ConnectionManager> storeProvider,
      a_2<AppPreferences> preferencesProvider,
      a_2<q> gsonProvider) {
    return new MessageHandlerFactory(storeProvider, preferencesProvider, gsonProvider);
  }
}
