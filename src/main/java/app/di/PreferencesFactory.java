/*
 * Dagger Factory for an OkHttp Request. Each get passes a ChatItem and AppPreferences, fetched
 * from their providers at that moment, to the static
 * NetworkModule.RequestHelpers.provideSocketRequest. A null result throws NullPointerException
 * through Preconditions.checkNotNull.
 */
package app.di;

import app.chat.socket.AppPreferences;
import app.mvp.ChatItem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Request;

public final class PreferencesFactory implements Factory<Request> {
    private final Provider<ChatItem> provider;

    private final Provider<AppPreferences> preferences;

    public PreferencesFactory(Provider<ChatItem> provider, Provider<AppPreferences> preferences) {
        this.provider = provider;
        this.preferences = preferences;
    }

    @Override
    public Request get() {
        return Preconditions.checkNotNull(
                NetworkModule.RequestHelpers.provideSocketRequest(provider.get(), preferences.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static constructor form; returns a new factory for each call.
     */
    public static Factory<Request> create(Provider<ChatItem> provider, Provider<AppPreferences> preferences) {
        return new PreferencesFactory(provider, preferences);
    }
}
