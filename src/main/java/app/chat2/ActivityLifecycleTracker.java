/*
 * Counts started-but-not-stopped activities in the shared AppForegroundMonitor so it can detect
 * moves between foreground and background. A start that raises the count from zero emits
 * FOREGROUND at once on the monitor's stateEmitter. A stop that brings the count to zero does not
 * emit directly. It asks the monitor for a delayed background check instead, so a brief dip to
 * zero between activities does not report BACKGROUND.
 */
package app.chat2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import timber.log.Timber;

class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
  final AppForegroundMonitor monitor;

  ActivityLifecycleTracker(AppForegroundMonitor monitor) {
    this.monitor = monitor;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    Timber.d("Activity created :" + activity);
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    Timber.d("Activity destroyed :" + activity);
  }

  @Override
  public void onActivityStarted(Activity activity) {
    Timber.d("Started Activity :" + activity);
    // The check runs before the increment, so only the start that lifts the count from 0 to 1
    // emits, and later overlapping starts do not.
    if (monitor.foregroundCount == 0) {
      Timber.d("App entered foreground");
      // app entered foreground
      monitor.stateEmitter.onNext(AppForegroundMonitor.AppState.FOREGROUND);
    }
    monitor.foregroundCount++;
  }

  @Override
  public void onActivityStopped(Activity activity) {
    Timber.d("Stopped Activity :" + activity);
    monitor.foregroundCount--;
    // The zero test runs after the decrement: going from 1 to 0 schedules the check, while going
    // from 2 to 1 does not.
    if (monitor.foregroundCount == 0) {
      monitor.scheduleBackgroundCheck();
    }
  }

  @Override
  public void onActivityPaused(Activity activity) {

  }

  @Override
  public void onActivityResumed(Activity activity) {

  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

  }
}
