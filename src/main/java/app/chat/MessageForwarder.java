/*
 * Last step of CallPresenter's socket message stream: shows each mapped item with the presenter's
 * message listener, skipping it when no view is attached.
 */
package app.chat;

import app.mvp.feature.ItemDetails;

import io.reactivex.functions.Consumer;

class MessageForwarder implements Consumer<ItemDetails> {
  final CallPresenter presenter;

  MessageForwarder(CallPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(ItemDetails chatMessage) throws Exception {
    if (presenter.getView() != null) {
      presenter.getView().showDetails(chatMessage, presenter.messageListener);
    }
  }
}
