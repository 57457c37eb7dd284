/*
 * Error callback for the send identified by tempId; it logs the error and marks the matching
 * stored attachment as SENDING_FAILED.
 */
package app.chat2;

import app.db.Attachment;
import app.db.MessageStatus;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

class MessageFailureHandler implements Consumer<Throwable> {
    final ChatRepository messenger;
    final String tempId;

    MessageFailureHandler(ChatRepository messenger, String tempId) {
        this.messenger = messenger;
        this.tempId = tempId;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Timber.e(throwable);
        io.realm.Realm realm = messenger.realmProvider.getRealmInstance();
        // The write transaction is opened before the query so the attachment found can be changed
        // in place. If no row has this tempId, the empty transaction is still committed and the
        // Realm closed.
        realm.beginTransaction();
        io.realm.RealmQuery query = realm.where(Attachment.class);
        query.equalTo("tempId", tempId);
        Attachment attachment = (Attachment) query.findFirst();
        if (attachment != null) {
            attachment.setStatus(MessageStatus.SENDING_FAILED);
        }
        realm.commitTransaction();
        realm.close();
    }
}
