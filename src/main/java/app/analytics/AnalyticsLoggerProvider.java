/*
 * Stateless singleton factory: provider always returns the same shared factory, while each get
 * builds a new AnalyticsLogger.
 */
package app.analytics;

import dagger.internal.Factory;

public final class AnalyticsLoggerProvider implements Factory<AnalyticsLogger> {
  private static final AnalyticsLoggerProvider INSTANCE = new AnalyticsLoggerProvider();

  public static Factory<AnalyticsLogger> provider() {
    return INSTANCE;
  }

  @Override
  public AnalyticsLogger get() {
    return new AnalyticsLogger();
  }
}
