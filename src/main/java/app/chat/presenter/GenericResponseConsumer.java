/*
 * Success callback for the feedback request that closes the progress dialog and the loading
 * indicator. It does nothing if the view was detached before the response arrived.
 */
package app.chat.presenter;

import com.zaltevia.entity.GenericResponse;

import io.reactivex.functions.Consumer;

class GenericResponseConsumer implements Consumer<GenericResponse> {
  final ChatPresenter presenter;

  GenericResponseConsumer(ChatPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(GenericResponse genericResponse) throws Exception {
    if (presenter.getView() != null) {
      presenter.getView().hideDialog();
      presenter.getView().hideLoading();
    }
  }
}
