package app.analytics;

import app.tracking.service.api.TrackingLogger;
import n.a.b_2;

/**
 * Forwards the tracking service's exceptions and messages to b_2 without filtering or buffering.
 */
public class AnalyticsLogger implements TrackingLogger {
  @Override
  public void logException(Exception e) {
    b_2.d(e);
  }

  @Override
  public void log(String data) {
    b_2.a(data);
  }
}
