/*
 * Passes each socket message to saveMessage when it carries a tempId, and otherwise to
 * saveIncomingMessage; a null message also takes the second path.
 */
package app.chat2;

import com.zaltevia.entity.socket.TMessage;

import io.reactivex.functions.Consumer;

class MessageResultConsumer implements Consumer<TMessage> {
    final ChatRepository messenger;

    MessageResultConsumer(ChatRepository messenger) {
        this.messenger = messenger;
    }
    @Override
    public void accept(TMessage message) throws Exception {
        if (message != null && message.tempId != null) {
            messenger.saveMessage(message);
        } else {
            messenger.saveIncomingMessage(message);
        }
    }
}
