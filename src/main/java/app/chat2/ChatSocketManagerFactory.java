/*
 * Dagger factory that builds a ChatSocketManager from a ConnectionManager, VideoChatManager and
 * SchedulerProvider taken from providers. Each get() asks all three providers again and returns a
 * new manager, so whether instances are shared depends on how those providers are scoped.
 */
package app.chat2;

import app.di.SchedulerProvider;
import app.net.ConnectionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatSocketManagerFactory implements Factory<ChatSocketManager> {
  private final Provider<ConnectionManager> socketProvider;

  private final Provider<VideoChatManager> callHandlerProvider;

  private final Provider<SchedulerProvider> configProvider;

  public ChatSocketManagerFactory(Provider<ConnectionManager> socketProvider,
      Provider<VideoChatManager> callHandlerProvider, Provider<SchedulerProvider> configProvider) {
    this.socketProvider = socketProvider;
    this.callHandlerProvider = callHandlerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ChatSocketManager get() {
    // Arguments go in the constructor's order: socket, call handler, then scheduler config.
    return new ChatSocketManager(socketProvider.get(), callHandlerProvider.get(), configProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning the result typed as Factory.
   */
  public static Factory<ChatSocketManager> create(Provider<ConnectionManager> socketProvider,
      Provider<VideoChatManager> callHandlerProvider, Provider<SchedulerProvider> configProvider) {
    return new ChatSocketManagerFactory(socketProvider, callHandlerProvider, configProvider);
  }
}
