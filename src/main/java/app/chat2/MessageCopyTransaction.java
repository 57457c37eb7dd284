/*
 * Realm transaction that writes the given attachment with copyToRealmOrUpdate, inserting it or
 * replacing the stored row that has the same primary key.
 */
package app.chat2;

import app.db.Attachment;

class MessageCopyTransaction implements io.realm.Realm.Transaction {
    final ChatRepository messenger;
    final Attachment attachment;

    MessageCopyTransaction(ChatRepository messenger, Attachment attachment) {
        this.messenger = messenger;
        this.attachment = attachment;
    }

    @Override
    public void execute(io.realm.Realm realm) {
        realm.copyToRealmOrUpdate(attachment);
    }
}
