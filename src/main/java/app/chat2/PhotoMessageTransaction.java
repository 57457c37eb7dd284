/*
 * Realm transaction that replaces the temporary photo message found by tempId with the given
 * attachment. It carries over the stored conversation title, then saves the attachment and updates
 * the conversation.
 */
package app.chat2;

import app.db.Attachment;

import timber.log.Timber;

class PhotoMessageTransaction implements io.realm.Realm.Transaction {
    final ChatRepository messenger;
    final Attachment attachment;
    final String tempId;

    PhotoMessageTransaction(ChatRepository messenger, String tempId, Attachment attachment) {
        this.messenger = messenger;
        this.tempId = tempId;
        this.attachment = attachment;
    }

    @Override
    public void execute(io.realm.Realm realm) {
        io.realm.RealmQuery query = realm.where(Attachment.class);
        query.equalTo("tempId", tempId);
        Attachment original = (Attachment) query.findFirst();

        Timber.d("PHOTO temp message: tempId %s", tempId);

        // When there is no temporary row, the attachment is still saved; only the title copy and
        // the closeRealm calls are skipped.
        if (original != null) {
            if (original.getConversation() != null) {
                String subject = original.getConversation().getTitle();
                // Assumes the new attachment has a conversation whenever the original one does.
                attachment.getConversation().setTitle(subject);
                messenger.realmProvider.closeRealm(original.getConversation());
            }
            messenger.realmProvider.closeRealm(original);
        }
        messenger.updateConversation(realm, realm.copyToRealmOrUpdate(attachment));
    }
}
