/*
 * Dagger Factory for EventSource. Each get takes a DeviceInfoProvider from its provider and calls
 * provideEventAdapter on the NetworkModule instance held here, throwing NullPointerException if
 * that returns null. Because the module call is on an instance, the same module object serves
 * every get.
 */
package app.di;

import app.analytics.DeviceInfoProvider;
import analytics.service.EventSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InterceptorFactory implements Factory<EventSource> {
    private final NetworkModule module;

    private final Provider<DeviceInfoProvider> deviceInfoProvider;

    public InterceptorFactory(NetworkModule module, Provider<DeviceInfoProvider> deviceInfoProvider) {
        this.module = module;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public EventSource get() {
        return Preconditions.checkNotNull(
                module.provideEventAdapter(deviceInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static constructor form; returns a new factory for each call.
     */
    public static Factory<EventSource> create(NetworkModule module, Provider<DeviceInfoProvider> deviceInfoProvider) {
        return new InterceptorFactory(module, deviceInfoProvider);
    }
}
