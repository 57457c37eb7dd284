package app.chat2;

import app.db.Attachment;
import app.db.MessageStatus;

/**
 * Only the status field is changed; the object is not passed to the realm here.
 */
class MessageSendingTransaction implements io.realm.K.a_2 {
    final ChatRepository messenger;
    final Attachment attachment;

    MessageSendingTransaction(ChatRepository messenger, Attachment attachment) {
        this.messenger = messenger;
        this.attachment = attachment;
    }

    @Override
    public void a(io.realm.K realm) {
        attachment.setStatus(MessageStatus.SENDING);
    }
}
