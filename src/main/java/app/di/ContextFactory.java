/*
 * Dagger Factory that takes an OkHttpClient from its provider, passes it to
 * NetworkModule.RequestHelpers.disableCache and returns the result, throwing NullPointerException
 * if that result is null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class ContextFactory implements Factory<OkHttpClient> {
    private final Provider<OkHttpClient> provider;

    public ContextFactory(Provider<OkHttpClient> provider) {
        this.provider = provider;
    }

    @Override
    public OkHttpClient get() {
        return Preconditions.checkNotNull(
                NetworkModule.RequestHelpers.disableCache(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static constructor form; returns a new factory for each call.
     */
    public static Factory<OkHttpClient> create(Provider<OkHttpClient> provider) {
        return new ContextFactory(provider);
    }
}
