package app.chat2;

import com.zaltevia.entity.socket.TMessage;

import app.db.Attachment;
import app.db.MessageStatus;

import n.a.b_2;

/**
 * Marks the row matching message.tempId as SENDING_FAILED.
 */
class MessageFailureTransaction implements io.realm.K.a_2 {
    final ChatRepository messenger;
    final TMessage message;

    MessageFailureTransaction(ChatRepository messenger, TMessage message) {
        this.messenger = messenger;
        this.message = message;
    }

    @Override
    public void a(io.realm.K realm) {
        io.realm.Y query = realm.b(Attachment.class);
        query.a("tempId", message.tempId);
        Attachment attachment = (Attachment) query.c();

        // The lookup result is logged even when it is null.
        b_2.d("On failure :" + message.tempId + " -- " + attachment);

        // With no matching row, only the log line remains.
        if (attachment != null) {
            attachment.setStatus(MessageStatus.SENDING_FAILED);
            realm.c(attachment);
        }
    }
}
