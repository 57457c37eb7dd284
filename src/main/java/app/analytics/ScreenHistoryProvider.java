/*
 * Stateless singleton factory: provider always returns the same factory, and each get returns a
 * new, empty ScreenHistory.
 */
package app.analytics;

import dagger.internal.Factory;

public final class ScreenHistoryProvider implements Factory<ScreenHistory> {
  private static final ScreenHistoryProvider INSTANCE = new ScreenHistoryProvider();

  public static Factory<ScreenHistory> provider() {
    return INSTANCE;
  }

  @Override
  public ScreenHistory get() {
    return new ScreenHistory();
  }
}
