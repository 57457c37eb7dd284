package app.chat2;

import app.db.Attachment;
import app.db.MessageStatus;

import f.b.e.f_2;

import n.a.b_2;

/**
 * Marks the message with this tempId as SENDING_FAILED after a send error.
 */
class MessageFailureHandler implements f_2<Throwable> {
    final ChatRepository messenger;
    final String tempId;

    MessageFailureHandler(ChatRepository messenger, String tempId) {
        this.messenger = messenger;
        this.tempId = tempId;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // The error is logged before the realm is touched.
        b_2.c(throwable);
        io.realm.K realm = messenger.realmProvider.getRealmInstance();
        realm.a();
        io.realm.Y query = realm.b(Attachment.class);
        query.a("tempId", tempId);
        Attachment attachment = (Attachment) query.c();
        attachment.setStatus(MessageStatus.SENDING_FAILED);
        realm.e();
        realm.close();
    }
}
