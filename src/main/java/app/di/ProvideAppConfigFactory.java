/*
 * Dagger factory that returns the ChatItem config held by NetworkModule, the same instance on
 * every call, and throws if that config is null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.mvp.ChatItem;

public final class ProvideAppConfigFactory implements Factory<ChatItem> {
  private final NetworkModule module;

  public ProvideAppConfigFactory(NetworkModule module) {
    this.module = module;
  }

  public static Factory<ChatItem> create(NetworkModule module) {
    return new ProvideAppConfigFactory(module);
  }

  @Override
  public ChatItem get() {
    ChatItem provided = module.provideConfig();
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
