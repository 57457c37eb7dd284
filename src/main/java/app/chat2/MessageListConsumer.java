/*
 * Hands each list of text messages to ChatRepository.saveMessages as one batch.
 */
package app.chat2;

import com.zaltevia.entity.socket.TMessage;

import io.reactivex.functions.Consumer;

import java.util.List;

class MessageListConsumer implements Consumer<List<TMessage>> {
  final ChatRepository handler;

  MessageListConsumer(ChatRepository handler) {
    this.handler = handler;
  }

  @Override
  public void accept(List<TMessage> tMessages) throws Exception {
    handler.saveMessages(tMessages);
  }
}
