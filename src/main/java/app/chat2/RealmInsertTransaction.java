/*
 * A Realm transaction that copies one attachment into the realm, updating the existing row when
 * one has the same primary key.
 */
package app.chat2;

import app.db.Attachment;

class RealmInsertTransaction implements io.realm.Realm.Transaction {
    final MessageSendMapper sendMapper;
    final Attachment attachment;

    RealmInsertTransaction(MessageSendMapper sendMapper, Attachment attachment) {
        this.sendMapper = sendMapper;
        this.attachment = attachment;
    }

    @Override
    public void execute(io.realm.Realm realm) {
        realm.copyToRealmOrUpdate(attachment);
    }
}
