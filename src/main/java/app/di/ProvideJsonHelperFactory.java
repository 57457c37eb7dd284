/*
 * Dagger factory for the DataConverterFactory that both Retrofit builders in NetworkModule take.
 * On each get() it wraps the Gson from its provider with DataConverterFactory.create and checks
 * that the result is not null.
 */
package app.di;

import app.chat.socket.DataConverterFactory;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideJsonHelperFactory implements Factory<DataConverterFactory> {

  private final Provider<Gson> gsonProvider;

  public ProvideJsonHelperFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static Factory<DataConverterFactory> create(Provider<Gson> gsonProvider) {
    return new ProvideJsonHelperFactory(gsonProvider);
  }

  @Override
  public DataConverterFactory get() {
    DataConverterFactory provided = NetworkModule.provideJsonHelper(gsonProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
