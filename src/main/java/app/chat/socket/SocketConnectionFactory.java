/*
 * Dagger factory for SocketConnection: it holds a provider for each constructor dependency and
 * builds a new connection on every get.
 */
package app.chat.socket;

import app.chat2.AppForegroundMonitor;
import app.di.SchedulerProvider;
import app.mvp.ChatItem;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.google.gson.Gson;

public final class SocketConnectionFactory implements Factory<SocketConnection> {
    private final Provider<AppPreferences> preferencesProvider;

    private final Provider<ChatItem> configProvider;

    private final Provider<OkHttpClient> okHttpProvider;

    private final Provider<Gson> serializerProvider;

    /**
     * Supplies the websocket Request; it is handed on as a provider rather than being resolved
     * here.
     */
    private final Provider<Request> requestProviderProvider;

    private final Provider<AppForegroundMonitor> lifecycleProvider;

    /**
     * Supplies the schedulers; SocketConnection uses its IO scheduler to observe foreground
     * changes.
     */
    private final Provider<SchedulerProvider> socketConfigProvider;

    public SocketConnectionFactory(Provider<AppPreferences> preferencesProvider,
                                   Provider<ChatItem> configProvider,
                                   Provider<OkHttpClient> okHttpProvider,
                                   Provider<Gson> serializerProvider,
                                   Provider<Request> requestProviderProvider,
                                   Provider<AppForegroundMonitor> lifecycleProvider,
                                   Provider<SchedulerProvider> socketConfigProvider) {
        this.preferencesProvider = preferencesProvider;
        this.configProvider = configProvider;
        this.okHttpProvider = okHttpProvider;
        this.serializerProvider = serializerProvider;
        this.requestProviderProvider = requestProviderProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.socketConfigProvider = socketConfigProvider;
    }

    /**
     * Static entry point equivalent to the constructor; it only stores the providers and resolves
     * nothing.
     */
    public static Factory<SocketConnection> create(Provider<AppPreferences> preferencesProvider,
                                               Provider<ChatItem> configProvider,
                                               Provider<OkHttpClient> okHttpProvider,
                                               Provider<Gson> serializerProvider,
                                               Provider<Request> requestProviderProvider,
                                               Provider<AppForegroundMonitor> lifecycleProvider,
                                               Provider<SchedulerProvider> socketConfigProvider) {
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
        // Every dependency except the Request is resolved once here. The Request provider is
        // passed through as is, so SocketConnection asks it for a Request on each connect. The
        // constructor subscribes to the foreground monitor, so each instance returned by get
        // reacts to foreground changes on its own, and two instances would each connect and
        // disconnect.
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
