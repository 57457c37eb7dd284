/*
 * Runs when the monitor's 500 ms delay ends and emits BACKGROUND only if no activity has started
 * since; the Boolean value is ignored.
 */
package app.chat2;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

class BackgroundCheckConsumer implements Consumer<Boolean> {
  final AppForegroundMonitor monitor;

  BackgroundCheckConsumer(AppForegroundMonitor monitor) {
    this.monitor = monitor;
  }

  @Override
  public void accept(Boolean aBoolean) throws Exception {
    if (monitor.foregroundCount == 0) {
      // app entered background state
      Timber.d("App entered background");
      monitor.stateEmitter.onNext(AppForegroundMonitor.AppState.BACKGROUND);
    }
  }
}
