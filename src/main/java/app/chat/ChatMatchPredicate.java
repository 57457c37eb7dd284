package app.chat;

import app.db.ChatMessage;

import f.b.e.i_2;

class ChatMatchPredicate implements i_2<ChatMessage> {
  final CallPresenter presenter;

  ChatMatchPredicate(CallPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Passes only chats whose text equals chatIdForSend, ignoring case, and that have an owner with
   * a message.
   */
  @Override public boolean test(ChatMessage chatMessage) throws Exception {
    return chatMessage.getText()
        .equalsIgnoreCase(presenter.chatIdForSend)
        && chatMessage.getOwner() != null
        && chatMessage.getOwner().getMessage() != null;
  }
}
