/*
 * Dagger factory that returns the Application held by AppModule, the same instance on every call,
 * and throws a NullPointerException if it is null.
 */
package app.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public ProvideApplicationFactory(AppModule module) {
    this.module = module;
  }

  public static Factory<Application> create(AppModule module) {
    return new ProvideApplicationFactory(module);
  }

  @Override
  public Application get() {
    Application provided = module.provideApplication();
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
