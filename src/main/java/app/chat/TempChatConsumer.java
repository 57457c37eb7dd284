/*
 * Rx consumer that hands each TTempChat from its stream to VideoChatPresenter.onChatFound
 * unchanged.
 */
package app.chat;

import com.zaltevia.entity.socket.TTempChat;

import io.reactivex.functions.Consumer;

class TempChatConsumer implements Consumer<TTempChat> {
  final VideoChatPresenter presenter;

  TempChatConsumer(VideoChatPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(TTempChat chat) throws Exception {
    presenter.onChatFound(chat);
  }
}
