/*
 * Adds Gson-serialized label, value and data fields to the model event. The constructor passes the
 * fixed string N/A as the third base argument, and subclasses fill data with an EventData
 * subclass.
 */
package app.analytics;


public class AnalyticsEvent extends app.analytics.model.AnalyticsEvent {
  @com.google.gson.annotations.SerializedName("label")
  String label;

  @com.google.gson.annotations.SerializedName("value")
  Long value;

  @com.google.gson.annotations.SerializedName("data")
  protected EventData data;

  public AnalyticsEvent(String event, String screen, String label, Long value) {
    super(event, screen, "N/A");
    this.label = label;
    this.value = value;
  }

  public static class EventData {
  }
}
