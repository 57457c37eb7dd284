/*
 * A Realm transaction that stores a batch of temp chats and then marks every other ChatMessage as
 * disconnected. The caller's set is filled with the text value of each mapped chat and then used
 * as the list of ids to exclude.
 */
package app.chat2;

import com.zaltevia.entity.socket.TTempChat;

import app.chat.socket.ModelMapper;
import app.db.ChatMessage;

import timber.log.Timber;

import java.util.List;
import java.util.Set;

class ConversationDisconnectTransaction implements io.realm.Realm.Transaction {
    final ChatRepository chatRepository;
    final List chats;
    /**
     * Owned by the caller and mutated here; any ids it already holds are excluded from the
     * disconnect too.
     */
    final Set conversationIds;

    ConversationDisconnectTransaction(ChatRepository chatRepository, List chats, Set conversationIds) {
        this.chatRepository = chatRepository;
        this.chats = chats;
        this.conversationIds = conversationIds;
    }

    @Override
    public void execute(io.realm.Realm realm) {
        long start = System.currentTimeMillis();
        for (TTempChat tChat : (List<TTempChat>) chats) {
            ChatMessage message = ModelMapper.toTempChatModel(tChat);
            // The mapped message's text value is what later gets matched against the ChatMessage
            // id field.
            conversationIds.add(message.getText());
            chatRepository.persistTempChat(tChat, realm);
        }
        // Update conversation presence state all at once
        io.realm.RealmQuery<ChatMessage> items = realm.where(ChatMessage.class);
        // The not() applies to the in() that follows, which selects the rows whose id is outside
        // the set.
        items.not();
        items.in("id", (String[]) conversationIds.toArray(new String[conversationIds.size()]));
        io.realm.RealmResults<ChatMessage> conversations = items.findAll();
        for (ChatMessage conversation : conversations) {
            conversation.setPresence(ChatMessage.Presence.DISCONNECTED);
        }
        Timber.d("Disconnecting %d conversations", conversations.size());
        Timber.d("Time taken in batch conversation handling = %dms", System.currentTimeMillis() - start);
    }
}
