/*
 * Subscribed in ChatSocketManager.registerHandlers with latest-only backpressure, so it logs and
 * forwards only the newest pending temp-chat event to VideoChatManager.onTempChat.
 */
package app.chat2;

import com.zaltevia.entity.socket.TTempChat;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

class TempChatConsumer implements Consumer<TTempChat> {
  final ChatSocketManager manager;

  TempChatConsumer(ChatSocketManager manager) {
    this.manager = manager;
  }

  @Override
  public void accept(TTempChat tTempChat) throws Exception {
    Timber.d("On temp chat");
    manager.callHandler.onTempChat(tTempChat);
  }
}
