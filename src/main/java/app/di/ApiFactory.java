/*
 * Dagger Factory for the authenticated Retrofit instance. Each get pulls an OkHttpClient,
 * ErrorHandlingCallAdapterFactory, ChatItem, ApiUrlInterceptor and DataConverterFactory from their
 * providers and passes them to the static NetworkModule.provideAuthRetrofit. A null result fails
 * at once in Preconditions.checkNotNull with a NullPointerException, so a caller gets either a
 * Retrofit or that exception.
 */
package app.di;

import app.chat.socket.ApiUrlInterceptor;
import app.chat.socket.DataConverterFactory;
import app.chat.socket.ErrorHandlingCallAdapterFactory;
import app.mvp.ChatItem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ApiFactory implements Factory<Retrofit> {
    private final Provider<OkHttpClient> callFactory;
    private final Provider<ErrorHandlingCallAdapterFactory> adapterFactory;
    private final Provider<ChatItem> chatItem;
    private final Provider<ApiUrlInterceptor> interceptor;
    private final Provider<DataConverterFactory> converterFactory;

    public ApiFactory(Provider<OkHttpClient> callFactory,
                      Provider<ErrorHandlingCallAdapterFactory> adapterFactory,
                      Provider<ChatItem> chatItem,
                      Provider<ApiUrlInterceptor> interceptor,
                      Provider<DataConverterFactory> converterFactory) {
        this.callFactory = callFactory;
        this.adapterFactory = adapterFactory;
        this.chatItem = chatItem;
        this.interceptor = interceptor;
        this.converterFactory = converterFactory;
    }

    @Override
    public Retrofit get() {
        // Providers are read on every get, so whether two Retrofit instances share a client,
        // interceptor or converter depends on how each provider is scoped.
        return Preconditions.checkNotNull(
                NetworkModule.provideAuthRetrofit(callFactory.get(),
                        adapterFactory.get(),
                        chatItem.get(),
                        interceptor.get(),
                        converterFactory.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static constructor form; its argument order matches both the constructor and the
     * provideAuthRetrofit call, and it returns a new factory for each call.
     */
    public static Factory<Retrofit> create(Provider<OkHttpClient> callFactory,
                                    Provider<ErrorHandlingCallAdapterFactory> adapterFactory,
                                    Provider<ChatItem> chatItem,
                                    Provider<ApiUrlInterceptor> interceptor,
                                    Provider<DataConverterFactory> converterFactory) {
        return new ApiFactory(callFactory,
                adapterFactory,
                chatItem,
                interceptor,
                converterFactory);
    }
}
