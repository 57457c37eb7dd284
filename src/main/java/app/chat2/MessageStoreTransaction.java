/*
 * A Realm transaction that saves a single, already-mapped Attachment through the repository's
 * saveMessageCopy.
 */
package app.chat2;

import app.db.Attachment;

class MessageStoreTransaction implements io.realm.Realm.Transaction {
    final ChatRepository chatRepository;
    final Attachment message;

    MessageStoreTransaction(ChatRepository chatRepository, Attachment message) {
        this.chatRepository = chatRepository;
        this.message = message;
    }

    @Override
    public void execute(io.realm.Realm realm) {
        chatRepository.saveMessageCopy(realm, message);
    }
}
