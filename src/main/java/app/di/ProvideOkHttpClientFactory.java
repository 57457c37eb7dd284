/*
 * Dagger factory for the base OkHttpClient. get() fetches the logging and header interceptors and
 * passes them to NetworkModule.provideOkHttpClient, which sets 30-second timeouts and adds the
 * header interceptor before the logger.
 */
package app.di;

import app.chat.socket.HeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> loggingProvider;
  private final Provider<HeaderInterceptor> clientConfigProvider;

  public ProvideOkHttpClientFactory(Provider<HttpLoggingInterceptor> loggingProvider,
      Provider<HeaderInterceptor> clientConfigProvider) {
    this.loggingProvider = loggingProvider;
    this.clientConfigProvider = clientConfigProvider;
  }

  public static Factory<OkHttpClient> create(Provider<HttpLoggingInterceptor> loggingProvider,
      Provider<HeaderInterceptor> clientConfigProvider) {
    return new ProvideOkHttpClientFactory(loggingProvider, clientConfigProvider);
  }

  @Override
  public OkHttpClient get() {
    // The logger comes first in the argument list even though it is added second. Each call builds
    // a separate client with its own connection pool.
    OkHttpClient provided = NetworkModule.provideOkHttpClient(loggingProvider.get(),
        clientConfigProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
