/*
 * Dagger factory for the ErrorHandlingCallAdapterFactory. On every get() it pulls the RxJava2 call
 * adapter factory and Gson from their providers and passes them to NetworkModule.provideApiHelper.
 * That method constructs a new instance per call, and a null result throws a NullPointerException
 * with the message below.
 */
package app.di;

import app.chat.socket.ErrorHandlingCallAdapterFactory;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class ProvideApiHelperFactory implements Factory<ErrorHandlingCallAdapterFactory> {

  private final Provider<RxJava2CallAdapterFactory> headersProvider;
  private final Provider<Gson> gsonProvider;

  public ProvideApiHelperFactory(Provider<RxJava2CallAdapterFactory> headersProvider,
      Provider<Gson> gsonProvider) {
    this.headersProvider = headersProvider;
    this.gsonProvider = gsonProvider;
  }

  public static Factory<ErrorHandlingCallAdapterFactory> create(
      Provider<RxJava2CallAdapterFactory> headersProvider, Provider<Gson> gsonProvider) {
    return new ProvideApiHelperFactory(headersProvider, gsonProvider);
  }

  @Override
  public ErrorHandlingCallAdapterFactory get() {
    // Both providers are resolved inside get(), not in the constructor, so their inputs are
    // produced only when an instance is requested.
    ErrorHandlingCallAdapterFactory provided =
        NetworkModule.provideApiHelper(headersProvider.get(), gsonProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
