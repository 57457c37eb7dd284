/*
 * Dagger factory that builds a new MessageHandler on each get() call from three providers: the
 * connection manager, the app preferences and Gson. No dependency is cached, so scoping depends on
 * the providers. The static create() only wraps the constructor for generated components. The
 * provider order must match MessageHandler's constructor parameters, because get() passes the
 * values positionally.
 */
package app.chat2;

import app.chat.socket.AppPreferences;
import app.net.ConnectionManager;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageHandlerFactory implements Factory<MessageHandler> {
  private final Provider<ConnectionManager> storeProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public MessageHandlerFactory(
      Provider<ConnectionManager> storeProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    this.storeProvider = storeProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public MessageHandler get() {
    return new MessageHandler(storeProvider.get(), preferencesProvider.get(), gsonProvider.get());
  }

  public static Factory<MessageHandler> create(
      Provider<ConnectionManager> storeProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    return new MessageHandlerFactory(storeProvider, preferencesProvider, gsonProvider);
  }
}
