package app.analytics;

import timber.log.Timber;

/**
 * Forwards the tracking service's exceptions and messages to Timber without filtering or buffering.
 */
public class AnalyticsLogger implements analytics.service.AnalyticsLogger {
  @Override
  public void logException(Exception e) {
    Timber.e(e);
  }

  @Override
  public void log(String data) {
    Timber.d(data);
  }
}
