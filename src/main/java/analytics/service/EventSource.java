/*
 * Supplies the ClientInfo that track attaches to each event as meta.
 */
package analytics.service;

import app.analytics.model.ClientInfo;

public interface EventSource {
  ClientInfo getEventData();
}
