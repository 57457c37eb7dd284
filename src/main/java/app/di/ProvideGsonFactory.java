/*
 * Dagger factory that builds Gson from the IsoDateAdapter its provider returns. Each get() creates
 * a new Gson with underscore field naming and that adapter registered for Date.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideGsonFactory implements Factory<Gson> {
  private final Provider<IsoDateAdapter> gsonBuilderProvider;

  public ProvideGsonFactory(Provider<IsoDateAdapter> gsonBuilderProvider) {
    this.gsonBuilderProvider = gsonBuilderProvider;
  }

  public static Factory<Gson> create(
      Provider<IsoDateAdapter> gsonBuilderProvider) {
    return new ProvideGsonFactory(gsonBuilderProvider);
  }

  @Override
  public Gson get() {
    Gson provided = NetworkModule.provideGson(gsonBuilderProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
