package app.chat;

import app.db.Attachment;
import app.db.MessageStatus;

import io.reactivex.functions.Consumer;
import io.realm.Realm;
import io.realm.RealmQuery;

class MarkReceivedConsumer implements Consumer<String> {

    final ChatMessageActions owner;

    MarkReceivedConsumer(ChatMessageActions owner) {
        this.owner = owner;
    }

    @Override
    public void accept(String uploadeRequest) throws Exception {
        // The realm is fetched on each call and closed at the end. The attachment is changed only
        // between beginTransaction and commitTransaction.
        final Realm realm = owner.presenter.realmProvider.getRealmInstance();
        RealmQuery<Attachment> query = realm.where(Attachment.class);
        query.equalTo("id", uploadeRequest);
        Attachment attachment = query.findFirst();
        realm.beginTransaction();
        // The attachment whose id equals the received string is set to RECEIVED.
        attachment.setStatus(MessageStatus.RECEIVED);
        realm.commitTransaction();
        realm.close();
    }
}
