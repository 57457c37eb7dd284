/*
 * Realm transaction that marks the stored attachment whose tempId matches the given socket message
 * as SENDING_FAILED, after logging the tempId and the lookup result.
 */
package app.chat2;

import com.zaltevia.entity.socket.TMessage;

import app.db.Attachment;
import app.db.MessageStatus;

import timber.log.Timber;

class MessageFailureTransaction implements io.realm.Realm.Transaction {
    final ChatRepository messenger;
    final TMessage message;

    MessageFailureTransaction(ChatRepository messenger, TMessage message) {
        this.messenger = messenger;
        this.message = message;
    }

    @Override
    public void execute(io.realm.Realm realm) {
        io.realm.RealmQuery query = realm.where(Attachment.class);
        query.equalTo("tempId", message.tempId);
        Attachment attachment = (Attachment) query.findFirst();

        Timber.w("On failure :" + message.tempId + " -- " + attachment);

        // When no attachment has this tempId, the transaction changes nothing.
        if (attachment != null) {
            attachment.setStatus(MessageStatus.SENDING_FAILED);
            realm.copyToRealmOrUpdate(attachment);
        }
    }
}
