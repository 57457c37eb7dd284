/*
 * A Realm transaction that maps each incoming media message to an Attachment and stores it through
 * the repository. The list is treated as TMediaMessage items.
 */
package app.chat2;

import com.zaltevia.entity.socket.TMediaMessage;

import app.chat.socket.ModelMapper;
import app.db.Attachment;

import java.util.List;

class MediaMessageSaveTransaction implements io.realm.Realm.Transaction {
    final ChatRepository chatRepository;
    final List mediaMessages;

    MediaMessageSaveTransaction(ChatRepository chatRepository, List mediaMessages) {
        this.chatRepository = chatRepository;
        this.mediaMessages = mediaMessages;
    }

    @Override
    public void execute(io.realm.Realm realm) {
        for (TMediaMessage item : (List<TMediaMessage>) mediaMessages) {
            // The true flag is passed to the media mapper for every item in this batch.
            Attachment message = ModelMapper.toMediaMessageModel(item, true);
            chatRepository.saveMessageCopy(realm, message);
        }
    }
}
