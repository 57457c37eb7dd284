package app.chat;

import n.a.b_2;

/**
 * On failure, marks the user seen, then sets loading to false if a view is attached.
 */
class LikeErrorHandler implements f.b.e.Consumer<Throwable> {
  final CallPresenter presenter;

  LikeErrorHandler(CallPresenter presenter) { this.presenter = presenter; }

  @Override
  public void accept(Throwable t) throws Exception {
    b_2.c(t);
    presenter.markUserSeen(presenter.userId);
    if (presenter.getView() != null) presenter.getView().setLoading(false);
  }
}
