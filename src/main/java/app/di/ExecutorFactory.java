/*
 * Dagger Factory for RxJava2CallAdapterFactory, obtained from the static
 * NetworkModule.provideHeaders on each get and null-checked. It holds no state, so create always
 * returns the one shared INSTANCE.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class ExecutorFactory implements Factory<RxJava2CallAdapterFactory> {

    private static final ExecutorFactory INSTANCE = new ExecutorFactory();

    @Override
    public RxJava2CallAdapterFactory get() {
        return Preconditions.checkNotNull(
                NetworkModule.provideHeaders(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RxJava2CallAdapterFactory> create() {
        return INSTANCE;
    }
}
