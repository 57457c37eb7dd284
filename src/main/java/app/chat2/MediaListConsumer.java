/*
 * Hands each list of media messages to ChatRepository.saveMediaMessages as one batch, without
 * splitting or filtering it.
 */
package app.chat2;

import com.zaltevia.entity.socket.TMediaMessage;

import io.reactivex.functions.Consumer;

import java.util.List;

class MediaListConsumer implements Consumer<List<TMediaMessage>> {
  final ChatRepository handler;

  MediaListConsumer(ChatRepository handler) {
    this.handler = handler;
  }

  @Override
  public void accept(List<TMediaMessage> tMediaMessages) throws Exception {
    handler.saveMediaMessages(tMediaMessages);
  }
}
