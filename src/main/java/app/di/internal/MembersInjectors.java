package app.di.internal;

import dagger.internal.Preconditions;
import dagger.MembersInjector;

/** Utils for injecting members. */
public final class MembersInjectors {

  /** Injects the members, returning the {@code instance}. */
  public static <T> T injectMembers(MembersInjector<T> membersInjector, T instance) {
    // Returns the same instance so callers can inject and return in a single expression.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /** Returns a {@code MembersInjector} that only checks the instance is not null. */
  @SuppressWarnings("unchecked") //safe contravariant cast
  public static <T> MembersInjector<T> noOp() {
    // The one shared injector serves every type T because it never touches members.
    return (MembersInjector<T>) NoOpMembersInjector.INSTANCE;
  }

  /**
   * The enum gives a single instance, and its check rejects null just like the generated injectors
   * do.
   */
  private enum NoOpMembersInjector implements MembersInjector<Object> {
    INSTANCE;

    @Override public void injectMembers(Object instance) {
      Preconditions.checkNotNull(instance);
    }
  }
}
