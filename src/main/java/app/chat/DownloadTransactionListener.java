/*
 * Realm transaction that marks the held attachment as DOWNLOADING. When it is passed to Realm's
 * executeTransaction, the status change is written inside that write transaction.
 */
package app.chat;

import app.db.Attachment;
import app.db.MessageStatus;

import io.realm.Realm;

class DownloadTransactionListener implements Realm.Transaction {

    final ChatMessageActions owner;
    final Attachment attachment;

    DownloadTransactionListener(
            ChatMessageActions owner,
            Attachment attachment) {
        this.owner = owner;
        this.attachment = attachment;
    }

    @Override
    public void execute(Realm realm) {
        attachment.setStatus(MessageStatus.DOWNLOADING);
    }
}
