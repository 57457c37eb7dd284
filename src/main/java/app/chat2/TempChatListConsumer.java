/*
 * Hands each list of temp chats to ChatRepository.saveTempChats as one batch, without filtering or
 * reordering it.
 */
package app.chat2;

import com.zaltevia.entity.socket.TTempChat;

import io.reactivex.functions.Consumer;

import java.util.List;

class TempChatListConsumer implements Consumer<List<TTempChat>> {
  final ChatRepository handler;

  TempChatListConsumer(ChatRepository handler) {
    this.handler = handler;
  }

  @Override
  public void accept(List<TTempChat> tTempChats) throws Exception {
    handler.saveTempChats(tTempChats);
  }
}
