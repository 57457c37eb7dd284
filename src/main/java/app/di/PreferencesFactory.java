package app.di;

import app.chat.socket.AppPreferences;
import app.mvp.ChatItem;
import app.di.internal.Factory;
import app.di.internal.Preconditions;
import g.a.Provider;
import j.I;

public final class PreferencesFactory implements Factory<I> {
    private final Provider<ChatItem> provider;

    private final Provider<AppPreferences> preferences;

    public PreferencesFactory(Provider<ChatItem> provider, Provider<AppPreferences> preferences) {
        this.provider = provider;
        this.preferences = preferences;
    }

    @Override
    public I get() {
        return Preconditions.checkNotNull(
                NetworkModule.RequestHelpers.provideSocketRequest(provider.get(), preferences.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<I> create(Provider<ChatItem> provider, Provider<AppPreferences> preferences) {
        return new PreferencesFactory(provider, preferences);
    }
}
