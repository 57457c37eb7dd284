/*
 * Error handler for a message send. It logs the throwable, then hands the original message back to
 * the repository, so the failure is recorded on the stored row.
 */
package app.chat2;

import com.zaltevia.entity.socket.TMessage;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

class MessageSendErrorHandler implements Consumer<Throwable> {
    final ChatRepository chatRepository;
    final TMessage message;

    MessageSendErrorHandler(ChatRepository chatRepository, TMessage message) {
        this.chatRepository = chatRepository;
        this.message = message;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // After a send error, the stored row is marked SENDING_FAILED.
        Timber.e(throwable);
        chatRepository.persistMessage(message);
    }
}
