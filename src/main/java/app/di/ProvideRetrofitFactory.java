/*
 * Dagger factory for the main Retrofit. get() resolves the OkHttpClient, the RxJava2 call adapter
 * factory, the ChatItem config and the DataConverterFactory, then NetworkModule.provideRetrofit
 * builds a Retrofit on config.link with them. Unlike provideAuthRetrofit, this path adds neither
 * the URL interceptor nor the error-handling call adapter.
 */
package app.di;

import okhttp3.OkHttpClient;

import app.chat.socket.DataConverterFactory;
import app.mvp.ChatItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpProvider;
  private final Provider<RxJava2CallAdapterFactory> headersProvider;
  private final Provider<ChatItem> configProvider;
  private final Provider<DataConverterFactory> jsonProvider;

  public ProvideRetrofitFactory(Provider<OkHttpClient> okHttpProvider,
      Provider<RxJava2CallAdapterFactory> headersProvider, Provider<ChatItem> configProvider,
      Provider<DataConverterFactory> jsonProvider) {
    this.okHttpProvider = okHttpProvider;
    this.headersProvider = headersProvider;
    this.configProvider = configProvider;
    this.jsonProvider = jsonProvider;
  }

  public static Factory<Retrofit> create(Provider<OkHttpClient> okHttpProvider,
      Provider<RxJava2CallAdapterFactory> headersProvider, Provider<ChatItem> configProvider,
      Provider<DataConverterFactory> jsonProvider) {
    return new ProvideRetrofitFactory(okHttpProvider, headersProvider, configProvider,
        jsonProvider);
  }

  @Override
  public Retrofit get() {
    // Every call builds a new Retrofit; a config.link without a trailing slash or with an invalid
    // URL fails here with an IllegalArgumentException.
    Retrofit provided = NetworkModule.provideRetrofit(okHttpProvider.get(),
        headersProvider.get(), configProvider.get(), jsonProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }
}
