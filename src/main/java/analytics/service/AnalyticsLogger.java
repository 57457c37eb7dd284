/*
 * Logging hook that the uploader and the adapter factory use for messages and exceptions.
 */
package analytics.service;

public interface AnalyticsLogger {

  void logException(Exception e);

  void log(String message);
}
