/*
 * On a failed like, logs the error, calls markUserSeen with the presenter's userId, and sets the
 * view offline when a view is attached.
 */
package app.chat;

import timber.log.Timber;

class LikeErrorHandler implements io.reactivex.functions.Consumer<Throwable> {
  final CallPresenter presenter;

  LikeErrorHandler(CallPresenter presenter) { this.presenter = presenter; }

  @Override
  public void accept(Throwable t) throws Exception {
    Timber.e(t);
    presenter.markUserSeen(presenter.userId);
    if (presenter.getView() != null) presenter.getView().setOnline(false);
  }
}
