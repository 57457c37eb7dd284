/*
 * Routes each message to one of two repository saves, depending on whether it has a tempId.
 */
package app.chat2;

import com.zaltevia.entity.socket.TMessage;

import io.reactivex.functions.Consumer;

class MessageDispatcher implements Consumer<TMessage> {
    final ChatRepository chatRepository;

    MessageDispatcher(ChatRepository chatRepository) {
        this.chatRepository = chatRepository;
    }

    @Override
    public void accept(TMessage tMessage) throws Exception {
        if (tMessage != null && tMessage.tempId != null) {
            // This was an outgoing message
            chatRepository.saveMessage(tMessage);
        } else {
            // A null message also lands here, because the null check fails.
            chatRepository.saveIncomingMessage(tMessage);
        }
    }
}
