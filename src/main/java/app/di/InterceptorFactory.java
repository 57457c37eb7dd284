package app.di;

import app.analytics.DeviceInfoProvider;
import analytics.service.l_2;
import app.di.internal.Factory;
import app.di.internal.Preconditions;
import g.a.Provider;

/**
 * provideEventAdapter is an instance method, unlike the static module calls in the sibling
 * factories, so the module object is kept.
 */
public final class InterceptorFactory implements Factory<l_2> {
    private final NetworkModule module;

    private final Provider<DeviceInfoProvider> deviceInfoProvider;

    public InterceptorFactory(NetworkModule module, Provider<DeviceInfoProvider> deviceInfoProvider) {
        this.module = module;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public l_2 get() {
        // A DeviceInfoProvider is requested anew on every get.
        return Preconditions.checkNotNull(
                module.provideEventAdapter(deviceInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<l_2> create(NetworkModule module, Provider<DeviceInfoProvider> deviceInfoProvider) {
        return new InterceptorFactory(module, deviceInfoProvider);
    }
}
