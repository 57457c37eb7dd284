/*
 * Tracks whether any activity of the application is started and publishes FOREGROUND and
 * BACKGROUND changes as an Observable. The constructor registers an ActivityLifecycleTracker that
 * updates foregroundCount and emits FOREGROUND. Background detection is delayed through
 * scheduleBackgroundCheck and BackgroundCheckConsumer.
 */
package app.chat2;

import android.app.Application;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AppForegroundMonitor {
  int foregroundCount = 0;
  /**
   * A BehaviorSubject replays its latest state to each new subscriber of observeState. It starts
   * empty, so nothing is emitted before the first activity start.
   */
  io.reactivex.subjects.BehaviorSubject<AppState> stateEmitter = io.reactivex.subjects.BehaviorSubject.create();
  private io.reactivex.subjects.PublishSubject<AppState> stateSubject = io.reactivex.subjects.PublishSubject.create();
  private Application.ActivityLifecycleCallbacks lifecycleCallbacks =
      new ActivityLifecycleTracker(this);

  public AppForegroundMonitor(Application app) {
    register(app);
  }

  /**
   * Emits one value after 500 ms, delivered on the Android main thread. BackgroundCheckConsumer
   * then re-reads foregroundCount, so a start during the delay cancels the BACKGROUND emission.
   * Errors go only to ErrorLogConsumer's log.
   */
  final void scheduleBackgroundCheck() {
    Flowable.just(false)
        .subscribeOn(Schedulers.newThread())
        .delay(500L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BackgroundCheckConsumer(this),
            new ErrorLogConsumer(this));
  }

  public void register(Application app) {
    app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
  }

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
