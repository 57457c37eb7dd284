package app.di;

import app.di.internal.Factory;
import app.di.internal.Preconditions;
import g.a.Provider;
import j.F;

/**
 * Produces an F by passing an F from another binding through RequestHelpers.disableCache, reading
 * that binding on every get.
 */
public final class ContextFactory implements Factory<F> {
    private final Provider<F> provider;

    public ContextFactory(Provider<F> provider) {
        this.provider = provider;
    }

    @Override
    public F get() {
        return Preconditions.checkNotNull(
                NetworkModule.RequestHelpers.disableCache(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<F> create(Provider<F> provider) {
        return new ContextFactory(provider);
    }
}
