/*
 * Turns a conversation accepted by ChatMatchPredicate into a view item shown with CallPresenter's
 * message listener.
 */
package app.chat;

import app.db.ChatMessage;
import app.db.UserProfile;
import app.mvp.feature.ItemDetails;

import io.reactivex.functions.Consumer;

class ChatMessageConsumer implements Consumer<ChatMessage> {
  final CallPresenter presenter;

  ChatMessageConsumer(CallPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(ChatMessage chatMessage) throws Exception {
    ItemDetails e = new ItemDetails();
    // Owner and preference are non-null here because ChatMatchPredicate rejects other messages;
    // get(0) expects at least one member.
    e.phone = chatMessage.getOwner().getPreference().getValue();
    e.name = ((UserProfile) chatMessage.getMembers().get(0)).getPhone();
    if (presenter.getView() != null) presenter.getView().showDetails(e, presenter.messageListener);
  }
}
