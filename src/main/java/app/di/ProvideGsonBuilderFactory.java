/*
 * One shared factory instance whose get() returns a new SchedulerProvider from
 * NetworkModule.provideGsonBuilder on every call, throwing if that is null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideGsonBuilderFactory implements Factory<SchedulerProvider> {

  private static final ProvideGsonBuilderFactory INSTANCE = new ProvideGsonBuilderFactory();

  public static Factory<SchedulerProvider> create() {
    return INSTANCE;
  }

  @Override
  public SchedulerProvider get() {
    SchedulerProvider provided = NetworkModule.provideGsonBuilder();
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
