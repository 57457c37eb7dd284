/*
 * Realm transaction run when the server confirms a sent message. It finds the local row by tempId
 * and builds the sent attachment from the server message plus the stored text and conversation id.
 * It copies the read flag, sets SENT, hands the old objects to closeRealm, then saves the new row
 * through updateConversation.
 */
package app.chat2;

import com.zaltevia.entity.socket.TMessage;

import app.chat.socket.ModelMapper;
import app.db.Attachment;
import app.db.MessageStatus;

class MessageSentTransaction implements io.realm.Realm.Transaction {
    final ChatRepository messenger;
    final TMessage message;

    MessageSentTransaction(ChatRepository messenger, TMessage message) {
        this.messenger = messenger;
        this.message = message;
    }

    @Override
    public void execute(io.realm.Realm realm) {
        io.realm.RealmQuery query = realm.where(Attachment.class);
        query.equalTo("tempId", message.tempId);

        // The local row and its Preference must both exist, because both are dereferenced here.
        Attachment original = (Attachment) query.findFirst();
        String message1 = original.getPreference().getValue();
        String conversation1 = original.getConversationId();

        Attachment attachment1 = ModelMapper.buildOutgoingMessage(message, message1, conversation1);
        attachment1.setRead(original.isRead());
        attachment1.setStatus(MessageStatus.SENT);

        // Only one linked object goes to closeRealm: the Preference when it is present, otherwise
        // the conversation.
        if (original.getPreference() != null) {
            messenger.realmProvider.closeRealm(original.getPreference());
        } else if (original.getConversation() != null) {
            messenger.realmProvider.closeRealm(original.getConversation());
        }

        messenger.realmProvider.closeRealm(original);

        messenger.updateConversation(realm, realm.copyToRealmOrUpdate(attachment1));
    }
}
