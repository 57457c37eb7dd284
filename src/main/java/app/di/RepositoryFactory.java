/*
 * Dagger Factory for AppPreferences. Each get calls provideDeviceStore on the NetworkModule
 * instance given at creation and throws NullPointerException if the result is null.
 */
package app.di;

import app.chat.socket.AppPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<AppPreferences> {
    private final NetworkModule module;

    public RepositoryFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public AppPreferences get() {
        return Preconditions.checkNotNull(
                module.provideDeviceStore(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppPreferences> create(NetworkModule module) {
        return new RepositoryFactory(module);
    }
}
