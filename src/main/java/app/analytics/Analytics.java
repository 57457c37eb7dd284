/*
 * Sends each tracked event to three places: a Google Analytics tracker, Firebase Analytics, and
 * the injected AnalyticsUploader, which receives an AnalyticsEvent through sendEvent. Screen views
 * go to ScreenHistory, the tracker and Firebase, but not to the uploader. The many log, track and
 * send variants near the end only forward to the three trackEvent overloads. Two helpers turn
 * millisecond durations into bucket label strings.
 */
package app.analytics;

import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.service.AnalyticsUploader;
import app.feature.StringResources;

public class Analytics {
  private final Tracker tracker;
  private final AnalyticsUploader dispatcher;
  private final ScreenHistory screenHistory;
  private final FirebaseAnalytics firebaseAnalytics;

  public Analytics(Application app, AnalyticsUploader dispatcher, ScreenHistory screenHistory) {
    this.dispatcher = dispatcher;
    this.screenHistory = screenHistory;
    tracker = GoogleAnalytics.getInstance(app).newTracker(app.getString(StringResources.google_tracking_id));
    firebaseAnalytics = FirebaseAnalytics.getInstance(app);
    // Runs once per Analytics instance, at construction, before any event is tracked through it.
    dispatcher.flush();
  }

  /**
   * Firebase gets the screen name as its event name and the action under item_category. The
   * uploaded event has neither a label nor a value.
   */
  public void trackEvent(AnalyticsScreen screen, String event) {
    tracker.send(new HitBuilders.EventBuilder().setCategory(screen.name()).setAction(event).build());
    Bundle bundle = new Bundle();
    bundle.putString("item_category", event);
    firebaseAnalytics.logEvent(screen.name(), bundle);
    sendEvent(new AnalyticsEvent(event, screen.name(), null, null));
  }

  /**
   * Divides by 1000 and drops the remainder before bucketing, so 4999 ms is 4 s and gives
   * BUCKET_1, while 5000 ms gives BUCKET_2. Each bound is exclusive, 120 s or more gives BUCKET_9,
   * and negative input gives BUCKET_0.
   */
  public String getSecondsBucket(long value) {
    int seconds = (int) (value / 1000);

    if (seconds < 1) return "BUCKET_0";
    if (seconds < 5) return "BUCKET_1";
    if (seconds < 10) return "BUCKET_2";
    if (seconds < 20) return "BUCKET_3";
    if (seconds < 30) return "BUCKET_4";
    if (seconds < 40) return "BUCKET_5";
    if (seconds < 60) return "BUCKET_6";
    if (seconds < 90) return "BUCKET_7";
    if (seconds < 120) return "BUCKET_8";
    return "BUCKET_9";
  }

  /**
   * Same fan-out as the two-argument form, plus the value: setValue on the hit, level in the
   * Firebase bundle, and the boxed value on the uploaded event.
   */
  public void trackEvent(AnalyticsScreen screen, String event, long value) {
    tracker.send(new HitBuilders.EventBuilder().setCategory(screen.name()).setAction(event).setValue(value).build());
    Bundle bundle = new Bundle();
    bundle.putString("item_category", event);
    bundle.putLong("level", value);
    firebaseAnalytics.logEvent(screen.name(), bundle);
    sendEvent(new AnalyticsEvent(event, screen.name(), null, value));
  }

  /**
   * The label goes to setLabel, to item_name in the bundle and to the uploaded event. The value
   * stays null.
   */
  public void trackEvent(AnalyticsScreen screen, String event, String label) {
    tracker.send(new HitBuilders.EventBuilder().setCategory(screen.name()).setAction(event).setLabel(label).build());
    Bundle bundle = new Bundle();
    bundle.putString("item_category", event);
    bundle.putString("item_name", label);
    firebaseAnalytics.logEvent(screen.name(), bundle);
    sendEvent(new AnalyticsEvent(event, screen.name(), label, null));
  }

  /**
   * This is the only path to the uploader. Because it is public, a ready-made AnalyticsEvent
   * subclass can be uploaded without sending any tracker or Firebase hit.
   */
  public void sendEvent(AnalyticsEvent data) {
    dispatcher.track(data);
  }

  /**
   * ScreenHistory skips a screen equal to its newest entry, but the tracker and Firebase hits are
   * sent either way. Firebase logs them under the fixed event name ScreenHit.
   */
  public void trackScreen(String screen) {
    screenHistory.addScreen(screen);
    tracker.setScreenName(screen);
    tracker.send(new HitBuilders.ScreenViewBuilder().build());
    Bundle bundle = new Bundle();
    bundle.putString("item_category", screen);
    firebaseAnalytics.logEvent("ScreenHit", bundle);
  }

  /**
   * Works on raw milliseconds: 500 ms steps up to 5000, then 1000 ms steps up to 10000, one wider
   * step to 15000, and BUCKET_16 above that. For example, 4200 gives BUCKET_8 and 12000 gives
   * BUCKET_15.
   */
  public String getMillisBucket(long value) {
    if (value < 500) return "BUCKET_0";
    if (value < 1000) return "BUCKET_1";
    if (value < 1500) return "BUCKET_2";
    if (value < 2000) return "BUCKET_3";
    if (value < 2500) return "BUCKET_4";
    if (value < 3000) return "BUCKET_5";
    if (value < 3500) return "BUCKET_6";
    if (value < 4000) return "BUCKET_7";
    if (value < 4500) return "BUCKET_8";
    if (value < 5000) return "BUCKET_9";
    if (value < 6000) return "BUCKET_10";
    if (value < 7000) return "BUCKET_11";
    if (value < 8000) return "BUCKET_12";
    if (value < 9000) return "BUCKET_13";
    if (value < 10000) return "BUCKET_14";
    if (value < 15000) return "BUCKET_15";
    return "BUCKET_16";
  }

  // The names below are the ones the callers use; each hands on to the trackEvent form it matches.
  public void logEvent(AnalyticsScreen screen, String event) {
    trackEvent(screen, event);
  }

  public void logEvent(AnalyticsScreen screen, String event, long value) {
    trackEvent(screen, event, value);
  }

  public void logScreenEvent(AnalyticsScreen screen, String event) {
    trackEvent(screen, event);
  }

  public void logValue(AnalyticsScreen screen, String event, long value) {
    trackEvent(screen, event, value);
  }

  public void trackAction(AnalyticsScreen screen, String event) {
    trackEvent(screen, event);
  }

  public void trackScreenEvent(AnalyticsScreen screen, String event) {
    trackEvent(screen, event);
  }

  public void trackScreenEvent(AnalyticsScreen screen, String event, String label) {
    trackEvent(screen, event, label);
  }

  public void sendEvent(AnalyticsScreen screen, String event) {
    trackEvent(screen, event);
  }

  public void sendEvent(AnalyticsScreen screen, String event, String label) {
    trackEvent(screen, event, label);
  }

  public void a(AnalyticsScreen screen, String event) {
    trackEvent(screen, event);
  }
}
