/*
 * Handles a failed update: it marks the conversation named by key as read, then shows the error
 * message as a warning and stops loading.
 */
package app.chat;

import io.reactivex.functions.Consumer;

class UpdateErrorHandler implements Consumer<Throwable> {
  private final ChatPresenter presenter;
  private final String key;

  UpdateErrorHandler(ChatPresenter presenter, String key) {
    this.presenter = presenter;
    this.key = key;
  }

  @Override
  public void accept(Throwable throwable) throws Exception {
    // This runs even when no view is attached; only the UI steps need one.
    presenter.markConversationRead(key);

    if (presenter.getView() != null) {
      presenter.getView().showWarning(throwable.getMessage());
      presenter.getView().setLoading(false);
    }
  }
}
