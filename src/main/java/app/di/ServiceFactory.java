package app.di;

import app.mvp.ChatItem;
import app.di.internal.Factory;
import app.di.internal.Preconditions;
import g.a.Provider;
import j.b.a_2;

/**
 * Supplies a_2 by calling the static NetworkModule.provideApiService with a ChatItem requested
 * anew on every get call.
 */
public final class ServiceFactory implements Factory<a_2> {
    private final Provider<ChatItem> provider;

    public ServiceFactory(Provider<ChatItem> provider) {
        this.provider = provider;
    }

    @Override
    public a_2 get() {
        // The null check with this message enforces the non-@Nullable @Provides contract on the
        // module's result.
        return Preconditions.checkNotNull(
                NetworkModule.provideApiService(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<a_2> create(Provider<ChatItem> provider) {
        return new ServiceFactory( provider);
    }
}
