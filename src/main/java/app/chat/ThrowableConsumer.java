package app.chat;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

class ThrowableConsumer implements Consumer<Throwable> {
  final CallPresenter presenter;

  ThrowableConsumer(CallPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Errors from the profile event subscription made in attachView go to Timber.c.
   */
  @Override public void accept(Throwable throwable) throws Exception {
    Timber.e(throwable);
  }
}
