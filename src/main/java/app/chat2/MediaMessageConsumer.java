/*
 * Passes each single incoming media message to ChatRepository.saveIncomingMediaMessage.
 */
package app.chat2;

import com.zaltevia.entity.socket.TMediaMessage;

import io.reactivex.functions.Consumer;

class MediaMessageConsumer implements Consumer<TMediaMessage> {
  final ChatRepository handler;

  MediaMessageConsumer(ChatRepository handler) {
    this.handler = handler;
  }

  @Override
  public void accept(TMediaMessage tMediaMessage) throws Exception {
    handler.saveIncomingMediaMessage(tMediaMessage);
  }
}
