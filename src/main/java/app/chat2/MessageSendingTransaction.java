/*
 * Realm transaction that sets the held attachment's status to SENDING; the change is stored only
 * if that attachment is a managed Realm object.
 */
package app.chat2;

import app.db.Attachment;
import app.db.MessageStatus;

class MessageSendingTransaction implements io.realm.Realm.Transaction {
    final ChatRepository messenger;
    final Attachment attachment;

    MessageSendingTransaction(ChatRepository messenger, Attachment attachment) {
        this.messenger = messenger;
        this.attachment = attachment;
    }

    @Override
    public void execute(io.realm.Realm realm) {
        attachment.setStatus(MessageStatus.SENDING);
    }
}
