/*
 * On each profile message from the socket, CallPresenter's view hides its loading state; the
 * message itself is not read.
 */
package app.chat;

import com.zaltevia.entity.socket.TProfileMessage;

import io.reactivex.functions.Consumer;

class ProfileMessageConsumer implements Consumer<TProfileMessage> {
  final CallPresenter presenter;

  ProfileMessageConsumer(CallPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(TProfileMessage t) throws Exception {
    presenter.getView().hideLoadingState();
  }
}
