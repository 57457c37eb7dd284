/*
 * On a successful like response, logs a debug line and sets the view online when one is attached;
 * the response itself is not read.
 */
package app.chat;

import timber.log.Timber;

class LikeSuccessHandler implements io.reactivex.functions.Consumer<com.zaltevia.entity.GenericResponse> {
  final CallPresenter presenter;

  LikeSuccessHandler(CallPresenter presenter) { this.presenter = presenter; }

  @Override
  public void accept(com.zaltevia.entity.GenericResponse response) throws Exception {
    Timber.d("Liked user");
    if (presenter.getView() != null) presenter.getView().setOnline(true);
  }
}
