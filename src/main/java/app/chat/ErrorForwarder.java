/*
 * Sends every error the stream emits to the presenter's handleError, keeping error handling in one
 * place.
 */
package app.chat;

import io.reactivex.functions.Consumer;

class ErrorForwarder implements Consumer<Throwable> {

  private final ChatPresenter presenter;

  ErrorForwarder(ChatPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    presenter.handleError(throwable);
  }
}
