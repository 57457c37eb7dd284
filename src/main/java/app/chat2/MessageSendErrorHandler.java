package app.chat2;

import com.zaltevia.entity.socket.TMessage;

import f.b.e.f_2;

import n.a.b_2;

class MessageSendErrorHandler implements f_2<Throwable> {
    final ChatRepository chatRepository;
    final TMessage message;

    MessageSendErrorHandler(ChatRepository chatRepository, TMessage message) {
        this.chatRepository = chatRepository;
        this.message = message;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // Even after a send error, the message is stored through the incoming-message path.
        b_2.c(throwable);
        chatRepository.saveIncomingMessage(message);
    }
}
