/*
 * Prepares and sends a text message. It stores a local attachment with status SENDING, the read
 * flag set and remoteId set to currentUserId, adds the tempId to pendingTempIds, then returns
 * messageApi.sendMessage.
 */
package app.chat2;

import com.zaltevia.entity.socket.TMessage;

import app.chat.socket.ModelMapper;
import app.db.Attachment;
import app.db.MessageStatus;
import app.db.Preference;

import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

class MessageSendMapper implements Function<TMessage, Publisher<TMessage>> {
    final ChatRepository messenger;
    final TMessage message;

    MessageSendMapper(ChatRepository messenger, TMessage message) {
        this.messenger = messenger;
        this.message = message;
    }

    @Override
    public Publisher<TMessage> apply(TMessage pendingMessage) throws Exception {
        final Attachment attachment = ModelMapper.toIncomingMessageModel(pendingMessage, true);
        attachment.setStatus(MessageStatus.SENDING);
        attachment.setRead(true);
        attachment.setRemoteId(messenger.currentUserId);

        Preference preference = new Preference();
        preference.setValue(pendingMessage.message);
        preference.setKey(pendingMessage.tempId);

        io.realm.Realm realm = messenger.realmProvider.getRealmInstance();
        // The local row is committed and the Realm closed before the request is returned, so the
        // row exists before any reply arrives.
        realm.executeTransaction(new RealmInsertTransaction(this, attachment));
        realm.close();

        messenger.pendingTempIds.add(attachment.getTempId());

        // The request takes its text, chatId and tempId from the message given to the constructor,
        // not from pendingMessage.
        return messenger.messageApi.sendMessage(message.message, message.chatId, message.tempId);
    }
}
