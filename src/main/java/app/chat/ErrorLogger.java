/*
 * Rx error consumer that logs each throwable at error level through Timber and does nothing else.
 */
package app.chat;

import timber.log.Timber;

class ErrorLogger implements io.reactivex.functions.Consumer<Throwable> {
  final ChatPresenter presenter;

  ErrorLogger(ChatPresenter p) {
    presenter = p;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    Timber.e(throwable);
  }
}
