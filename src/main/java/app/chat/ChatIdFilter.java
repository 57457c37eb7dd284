/*
 * Rx predicate that keeps only messages whose chatId equals the presenter's chatIdForSend,
 * ignoring case. The field is read at test time, so the filter follows later changes to it.
 */
package app.chat;

import com.zaltevia.entity.socket.TMessage;

class ChatIdFilter implements io.reactivex.functions.Predicate<TMessage> {
  final CallPresenter chat;

  ChatIdFilter(CallPresenter chat) {
    this.chat = chat;
  }

  @Override
  public boolean test(TMessage tMessage) throws Exception {
    return tMessage.chatId.equalsIgnoreCase(chat.chatIdForSend);
  }
}
