package app.chat.socket;

import app.mvp.ChatItem;

import app.di.internal.b_2;

import g.a.a_2;

/**
 * Each get() builds a new HeaderInterceptor with the config and preferences resolved at that call.
 */
public final class HeaderInterceptorFactory implements b_2<HeaderInterceptor> {

    private final a_2<ChatItem> configProvider;

    private final a_2<AppPreferences> preferencesProvider;

    public HeaderInterceptorFactory(a_2<ChatItem> configProvider,
                                    a_2<AppPreferences> preferencesProvider) {
        this.configProvider = configProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Same as calling the constructor; providers are resolved only in get().
     */
    public static b_2<HeaderInterceptor> create(a_2<ChatItem> configProvider,
                                                a_2<AppPreferences> preferencesProvider) {
        return new HeaderInterceptorFactory(configProvider, preferencesProvider);
    }

    @Override
    public HeaderInterceptor get() {
        return new HeaderInterceptor(configProvider.get(), preferencesProvider.get());
    }
}
