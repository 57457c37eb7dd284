package app.chat.socket;

import app.chat2.AppForegroundMonitor;
import app.di.SchedulerProvider;
import app.mvp.ChatItem;

import app.di.internal.b_2;

import g.a.a_2;

import j.F;
import j.I;

/**
 * Every get() builds a new SocketConnection, each with its own socket state and lifecycle
 * subscription.
 */
public final class SocketConnectionFactory implements b_2<SocketConnection> {
    private final a_2<AppPreferences> preferencesProvider;

    private final a_2<ChatItem> configProvider;

    private final a_2<F> okHttpProvider;

    private final a_2<d.c.c.q> serializerProvider;

    private final a_2<I> requestProviderProvider;

    private final a_2<AppForegroundMonitor> lifecycleProvider;

    private final a_2<SchedulerProvider> socketConfigProvider;

    /**
     * Providers are only stored here; none is resolved until get().
     */
    public SocketConnectionFactory(a_2<AppPreferences> preferencesProvider,
                                   a_2<ChatItem> configProvider,
                                   a_2<F> okHttpProvider,
                                   a_2<d.c.c.q> serializerProvider,
                                   a_2<I> requestProviderProvider,
                                   a_2<AppForegroundMonitor> lifecycleProvider,
                                   a_2<SchedulerProvider> socketConfigProvider) {
        this.preferencesProvider = preferencesProvider;
        this.configProvider = configProvider;
        this.okHttpProvider = okHttpProvider;
        this.serializerProvider = serializerProvider;
        this.requestProviderProvider = requestProviderProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.socketConfigProvider = socketConfigProvider;
    }

    /**
     * Same as calling the constructor with the same providers.
     */
    public static b_2<SocketConnection> create(a_2<AppPreferences> preferencesProvider,
                                               a_2<ChatItem> configProvider,
                                               a_2<F> okHttpProvider,
                                               a_2<d.c.c.q> serializerProvider,
                                               a_2<I> requestProviderProvider,
                                               a_2<AppForegroundMonitor> lifecycleProvider,
                                               a_2<SchedulerProvider> socketConfigProvider) {
        return new SocketConnectionFactory(
                preferencesProvider,
                configProvider,
                okHttpProvider,
                serializerProvider,
                requestProviderProvider,
                lifecycleProvider,
                socketConfigProvider);
    }

    @Override
    public SocketConnection get() {
        // Every provider is resolved now except requestProviderProvider, which is passed on as is
        // so each connect() takes a fresh request from it.
        return new SocketConnection(
                preferencesProvider.get(),
                configProvider.get(),
                okHttpProvider.get(),
                serializerProvider.get(),
                requestProviderProvider,
                lifecycleProvider.get(),
                socketConfigProvider.get());
    }
}
