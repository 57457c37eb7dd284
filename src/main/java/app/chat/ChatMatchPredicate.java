/*
 * Filter for CallPresenter's stored-conversation stream.
 */
package app.chat;

import app.db.ChatMessage;

import io.reactivex.functions.Predicate;

class ChatMatchPredicate implements Predicate<ChatMessage> {
  final CallPresenter presenter;

  ChatMatchPredicate(CallPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public boolean test(ChatMessage chatMessage) throws Exception {
    // Compares getText with chatIdForSend, ignoring case and read at test time; the owner and
    // preference checks guard ChatMessageConsumer's chained calls.
    return chatMessage.getText()
        .equalsIgnoreCase(presenter.chatIdForSend)
        && chatMessage.getOwner() != null
        && chatMessage.getOwner().getPreference() != null;
  }
}
