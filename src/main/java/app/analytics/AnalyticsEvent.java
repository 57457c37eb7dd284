package app.analytics;

import app.tracking.service.api.model.TrackedEvent;

public class AnalyticsEvent extends TrackedEvent {
  @d.c.c.a.c_2("label")
  String label;

  @d.c.c.a.c_2("value")
  Long value;

  @d.c.c.a.c_2("data")
  protected EventData data;

  /**
   * The third base argument is always "N/A". Label and value may be null, and data stays null
   * unless a subclass sets it.
   */
  public AnalyticsEvent(String event, String screen, String label, Long value) {
    super(event, screen, "N/A");
    this.label = label;
    this.value = value;
  }

  /**
   * Empty base type for per-event payloads that subclasses put into data.
   */
  public static class EventData {
  }
}
