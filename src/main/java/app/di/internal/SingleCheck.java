package app.di.internal;

import dagger.internal.Preconditions;
import dagger.Lazy;
import javax.inject.Provider;

/**
 * A {@link Provider} implementation that memoizes the result of another {@link Provider}
 * without locking. Threads asking for the value before it is cached may each call the
 * delegate; once a value is cached, it is returned for all later calls.
 */
public final class SingleCheck<T> implements Provider<T>, Lazy<T> {

  private static final Object UNINITIALIZED = new Object();

  private volatile Provider<T> provider;
  private volatile Object instance = UNINITIALIZED;

  private SingleCheck(Provider<T> provider) {
    this.provider = provider;
  }

  public static <T> Provider<T> provider(Provider<T> provider) {
    // A DoubleCheck already caches with stronger guarantees, so it is returned as is.
    if (provider instanceof SingleCheck || provider instanceof DoubleCheck) {
      // Already caching; no need to wrap it again.
      return provider;
    }
    return new SingleCheck<T>(Preconditions.checkNotNull(provider));
  }

  @Override public T get() {
    // The provider is read before instance is checked. If it has already been nulled, instance is
    // set, so the null is never called.
    Provider<T> local = provider;

    if (instance == UNINITIALIZED) {
      // Threads racing past the check may each call the delegate, and the last store wins.
      instance = local.get();
      // The delegate is not needed once the value is cached.
      provider = null;
    }
    return (T) instance;
  }
}
