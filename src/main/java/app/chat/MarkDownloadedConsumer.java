package app.chat;

import app.db.Attachment;
import app.db.MessageStatus;

import io.reactivex.functions.Consumer;
import io.realm.Realm;
import io.realm.RealmQuery;

class MarkDownloadedConsumer implements Consumer<String> {

    final ChatMessageActions owner;


    MarkDownloadedConsumer(ChatMessageActions owner) {
        this.owner = owner;
    }

    @Override
    public void accept(String migrateRequest) throws Exception {
        // The realm is fetched on each call and closed at the end. The attachment is changed only
        // between beginTransaction and commitTransaction.
        final Realm realm = owner.presenter.realmProvider.getRealmInstance();
        RealmQuery<Attachment> query = realm.where(Attachment.class);
        query.equalTo("id", migrateRequest);
        Attachment attachment = query.findFirst();
        realm.beginTransaction();
        attachment.setStatus(MessageStatus.DOWNLOADED);
        realm.commitTransaction();
        // After close, the attachment object must not be used.
        realm.close();
    }
}
