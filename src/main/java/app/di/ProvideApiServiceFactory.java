/*
 * Dagger factory that builds the ApiService: it takes a Retrofit from its provider and lets it
 * create an implementation of the ApiService interface, then checks that the result is not null.
 */
package app.di;

import app.chat.socket.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideApiServiceFactory implements Factory<ApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ProvideApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static Factory<ApiService> create(Provider<Retrofit> retrofitProvider) {
    return new ProvideApiServiceFactory(retrofitProvider);
  }

  @Override
  public ApiService get() {
    // Retrofit.create returns a new proxy object each time, so every get() yields a distinct
    // ApiService.
    ApiService provided = NetworkModule.provideApiService(retrofitProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
