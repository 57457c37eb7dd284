/*
 * Error callback for the monitor's delayed background check; it only logs the throwable through
 * Timber at error level.
 */
package app.chat2;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

class ErrorLogConsumer implements Consumer<Throwable> {
  final AppForegroundMonitor monitor;

  ErrorLogConsumer(AppForegroundMonitor monitor) {
    this.monitor = monitor;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    Timber.e(throwable);
  }
}
