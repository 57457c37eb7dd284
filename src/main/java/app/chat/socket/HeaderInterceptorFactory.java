/*
 * Dagger factory that builds a HeaderInterceptor from ChatItem and AppPreferences providers.
 */
package app.chat.socket;

import app.mvp.ChatItem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeaderInterceptorFactory implements Factory<HeaderInterceptor> {

    private final Provider<ChatItem> configProvider;

    private final Provider<AppPreferences> preferencesProvider;

    public HeaderInterceptorFactory(Provider<ChatItem> configProvider,
                                    Provider<AppPreferences> preferencesProvider) {
        this.configProvider = configProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static Factory<HeaderInterceptor> create(Provider<ChatItem> configProvider,
                                                Provider<AppPreferences> preferencesProvider) {
        return new HeaderInterceptorFactory(configProvider, preferencesProvider);
    }

    @Override
    public HeaderInterceptor get() {
        // Each get resolves both providers and creates a new interceptor. The interceptor reads
        // the token from preferences on every request, so a cached instance still sees later
        // logins.
        return new HeaderInterceptor(configProvider.get(), preferencesProvider.get());
    }
}
