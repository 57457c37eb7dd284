package app.chat2;

import app.db.Attachment;

import n.a.b_2;

/**
 * Replaces the temporary photo row for tempId with the given attachment.
 */
class PhotoMessageTransaction implements io.realm.K.a_2 {
    final ChatRepository messenger;
    final Attachment attachment;
    final String tempId;

    PhotoMessageTransaction(ChatRepository messenger, String tempId, Attachment attachment) {
        this.messenger = messenger;
        this.tempId = tempId;
        this.attachment = attachment;
    }

    @Override
    public void a(io.realm.K realm) {
        io.realm.Y query = realm.b(Attachment.class);
        query.a("tempId", tempId);
        Attachment original = (Attachment) query.c();

        b_2.a("PHOTO temp message: tempId %s", tempId);

        // Without a temporary row, the new attachment is stored as it is.
        if (original != null) {
            // The subject is copied before the old conversation goes to closeRealm. The new
            // attachment must have a conversation whenever the old one does.
            if (original.getConversation() != null) {
                String subject = original.getConversation().getSubject();
                attachment.getConversation().setSubject(subject);
                messenger.realmProvider.closeRealm(original.getConversation());
            }
            messenger.realmProvider.closeRealm(original);
        }
        messenger.updateConversation(realm, realm.c(attachment));
    }
}
