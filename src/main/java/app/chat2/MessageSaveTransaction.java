/*
 * A Realm transaction that maps each socket message in the list to an Attachment and saves it
 * through the repository, inside the realm passed to execute.
 */
package app.chat2;

import com.zaltevia.entity.socket.TMessage;

import app.chat.socket.ModelMapper;
import app.db.Attachment;

import java.util.List;

class MessageSaveTransaction implements io.realm.Realm.Transaction {
    final ChatRepository chatRepository;
    final List messages;

    MessageSaveTransaction(ChatRepository chatRepository, List messages) {
        this.chatRepository = chatRepository;
        this.messages = messages;
    }

    @Override
    public void execute(io.realm.Realm realm) {
        for (TMessage item : (List<TMessage>) messages) {
            Attachment message = ModelMapper.toMessageModel(item);
            chatRepository.saveMessageCopy(realm, message);
        }
    }
}
