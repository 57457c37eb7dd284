/*
 * Argument check that throws NullPointerException with the caller's message when the value is
 * null.
 */
package app.binding.rx.util;

public final class Preconditions {

  public static void checkNotNull(final Object value, final String message) {
    if (value == null) {
      throw new NullPointerException(message);
    }
  }
}
