package app.di;

import app.di.internal.Factory;
import app.di.internal.Preconditions;
import m.a.a.h_2;

/**
 * Has no state, so one shared instance serves every create call.
 */
public final class ExecutorFactory implements Factory<h_2> {

    private static final ExecutorFactory INSTANCE = new ExecutorFactory();

    @Override
    public h_2 get() {
        // provideHeaders is static and takes no arguments.
        return Preconditions.checkNotNull(
                NetworkModule.provideHeaders(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<h_2> create() {
        return INSTANCE;
    }
}
