/*
 * Dagger factory that asks AppModule for an RtcClient on every get(). The module builds a new one
 * each time, and a null result throws a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.webrtc.RtcClient;

public final class ProvideAnalyticsFactory implements Factory<RtcClient> {
  private final AppModule module;

  public ProvideAnalyticsFactory(AppModule module) {
    this.module = module;
  }

  public static Factory<RtcClient> create(AppModule module) {
    return new ProvideAnalyticsFactory(module);
  }

  @Override
  public RtcClient get() {
    RtcClient provided = module.provideAnalytics();
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
