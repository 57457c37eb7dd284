/*
 * Realm change listener that turns the sorted ChatMessage results into ItemDetails rows and sends
 * them to the FeedView. Each message maps to one row, in result order. A non-empty list goes to
 * showGroups with the presenter's itemClickListener, an empty list shows the loading feed, and
 * nothing is shown when the view is detached.
 */
package app.chat.list;

import app.db.ChatMessage;
import app.feature.StringResources;
import app.mvp.feature.ItemDetails;
import app.util.UserNames;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

class ChatListUpdater implements io.realm.RealmChangeListener<io.realm.RealmResults<ChatMessage>> {

    final ChatListPresenter2 presenter;

    ChatListUpdater(ChatListPresenter2 holder) {
        this.presenter = holder;
    }

    @Override
    public void onChange(io.realm.RealmResults<ChatMessage> chatMessages) {
        Timber.d("Realm response size : %d", chatMessages.size());

        List<ItemDetails> chats = new ArrayList<>();

        for (ChatMessage chatMessage : chatMessages) {

            ItemDetails model = new ItemDetails();
            model.email = UserNames.getDisplayName(chatMessage, presenter.application);
            // Assumes every message has a member; get(0) on an empty member list throws and stops
            // the whole update.
            model.name = chatMessage.getMembers().get(0).getPhone();
            model.createdAt = chatMessage.getSentAt();
            model.avatarUrl = chatMessage.getText();
            model.followers = chatMessage.getPriority();
            model.verified = chatMessage.getPresence() == ChatMessage.Presence.ONLINE;
            // following keeps its default value when the message has no owner.
            if(chatMessage.getOwner()!=null){
                model.following = chatMessage.getOwner().getStatus().ordinal();
            }

            // A DISCONNECTED chat always shows the chat-ended text instead of its last message.
            if (chatMessage.getPresence() == ChatMessage.Presence.DISCONNECTED) {
                model.phone = presenter.application.getString(StringResources.chat_ended_message);
            }else {
                // The first member's user id is what getLastMessageText compares with the owner's
                // remote id.
                model.phone = presenter.getLastMessageText(chatMessage.getMembers().get(0).getUserId(), chatMessage);
            }

            chats.add(model);
        }

        if (presenter.getView() != null) {
            if (chats.size() > 0) {
                presenter.getView().showGroups(chats, presenter.itemClickListener);
            } else {
                presenter.getView().showLoadingFeed();
            }
        }
    }
}
