package app.di.internal;

import dagger.internal.Preconditions;
import dagger.Lazy;
import javax.inject.Provider;

/** A {@link Provider} implementation that memoizes the result of another {@link Provider}. */
public final class DoubleCheck<T> implements Provider<T>, Lazy<T> {
  private static final Object UNINITIALIZED = new Object();

  private volatile Provider<T> provider;
  /**
   * Both fields are volatile so the unlocked first read sees a fully published value.
   */
  private volatile Object instance = UNINITIALIZED;

  private DoubleCheck(Provider<T> provider) {
    this.provider = provider;
  }

  /** Returns a {@link Provider} that caches the value from the given delegate provider. */
  public static <T> Provider<T> provider(Provider<T> provider) {
    Preconditions.checkNotNull(provider);
    if (provider instanceof DoubleCheck) {
      // Already caching; no need to wrap it again.
      return provider;
    }
    return new DoubleCheck<T>(provider);
  }

  @Override public T get() {
    // Fast path once cached, taken without locking.
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Re-read under the lock, because another thread may have stored the value in the
        // meantime.
        result = instance;
        if (result == UNINITIALIZED) {
          // The delegate runs at most once across all threads, unless it recursively calls this
          // provider again.
          result = provider.get();
          Object currentInstance = instance;
          // A recursive call may already have stored a value; it must be the same one.
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
          }
          instance = result;
          /* Null out the reference to the provider. We are never going to need it again, so we
           * can make it eligible for GC. */
          provider = null;
        }
      }
    }
    return (T) result;
  }
}
