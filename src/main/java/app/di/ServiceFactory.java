/*
 * A null result from provideLoggingInterceptor fails at once in Preconditions.checkNotNull with a
 * NullPointerException, and create returns a new factory for each call.
 */
package app.di;

import app.mvp.ChatItem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies HttpLoggingInterceptor by calling the static NetworkModule.provideLoggingInterceptor with a ChatItem requested
 * anew on every get call.
 */
public final class ServiceFactory implements Factory<HttpLoggingInterceptor> {
    private final Provider<ChatItem> provider;

    public ServiceFactory(Provider<ChatItem> provider) {
        this.provider = provider;
    }

    @Override
    public HttpLoggingInterceptor get() {
        return Preconditions.checkNotNull(
                NetworkModule.provideLoggingInterceptor(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HttpLoggingInterceptor> create(Provider<ChatItem> provider) {
        return new ServiceFactory( provider);
    }
}
