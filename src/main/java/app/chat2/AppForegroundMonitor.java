package app.chat2;

import android.app.Application;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Tracks whether any activity is started and emits FOREGROUND or BACKGROUND when that changes.
 */
public class AppForegroundMonitor {
  int foregroundCount = 0;
  f.b.k.a_2<AppState> stateEmitter = f.b.k.a_2.g();
  private f.b.k.b_2<AppState> stateSubject = f.b.k.b_2.g();
  private Application.ActivityLifecycleCallbacks lifecycleCallbacks =
      new ActivityLifecycleTracker(this);

  /**
   * Registers in the constructor, so only activities started after construction are counted.
   */
  public AppForegroundMonitor(Application app) {
    register(app);
  }

  /**
   * Rechecks the count 500 ms later on the main thread. Any activity started within that window
   * keeps the app in the foreground.
   */
  final void scheduleBackgroundCheck() {
    Flowable.just(false)
        .b(Schedulers.c())
        .b(500L, TimeUnit.MILLISECONDS)
        .a(AndroidSchedulers.mainThread())
        .a(new BackgroundCheckConsumer(this),
            new ErrorLogConsumer(this));
  }

  public void register(Application app) {
    app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
  }

  /**
   * True while at least one activity is started.
   */
  public boolean isInForeground() {
    return foregroundCount > 0;
  }

  public Observable<AppState> observeState() {
    return stateEmitter;
  }

  public enum AppState {
    FOREGROUND, BACKGROUND
  }
}
