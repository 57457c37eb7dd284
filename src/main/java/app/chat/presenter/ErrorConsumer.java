/*
 * Rx error callback that passes each error it receives to the presenter's handleError method.
 */
package app.chat.presenter;

import io.reactivex.functions.Consumer;

class ErrorConsumer implements Consumer<Throwable> {
  final ChatPresenter presenter;

  ErrorConsumer(ChatPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(Throwable throwable) throws Exception {
    presenter.handleError(throwable);
  }
}
