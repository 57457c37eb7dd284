/*
 * Maps each socket TMessage to a view item through CallPresenter.toChatMessage, which needs
 * currentUser to be set.
 */
package app.chat;

import com.zaltevia.entity.socket.TMessage;

import app.mvp.feature.ItemDetails;

import io.reactivex.functions.Function;

class TMessageMapper implements Function<TMessage, ItemDetails> {
  final CallPresenter presenter;

  TMessageMapper(CallPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public ItemDetails apply(TMessage t) throws Exception {
    return presenter.toChatMessage(t);
  }
}
