package app.chat2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import n.a.b_2;

/**
 * Counts activities that are started but not yet stopped, so that foreground and background
 * transitions can be detected.
 */
class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
  final AppForegroundMonitor monitor;

  ActivityLifecycleTracker(AppForegroundMonitor monitor) {
    this.monitor = monitor;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    b_2.a("Activity created :" + activity);
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    b_2.a("Activity destroyed :" + activity);
  }

  @Override
  public void onActivityStarted(Activity activity) {
    b_2.a("Started Activity :" + activity);
    // FOREGROUND is emitted only on the change from 0 to 1, so switching between activities emits
    // nothing.
    if (monitor.foregroundCount == 0) {
      b_2.a("App entered foreground");
      // app entered foreground
      monitor.stateEmitter.onNext(AppForegroundMonitor.AppState.FOREGROUND);
    }
    monitor.foregroundCount++;
  }

  @Override
  public void onActivityStopped(Activity activity) {
    b_2.a("Stopped Activity :" + activity);
    monitor.foregroundCount--;
    // Zero may be a brief gap while switching activities. Background is decided only after a
    // delayed recheck.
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
