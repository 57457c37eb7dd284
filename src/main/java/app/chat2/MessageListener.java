package app.chat2;

import com.zaltevia.entity.socket.TMessage;

import f.b.e.f_2;

/**
 * Saves each incoming socket message through the repository.
 */
class MessageListener implements f_2<TMessage> {

	final ChatRepository repository;

	MessageListener(ChatRepository repository) {
		this.repository = repository;
	}

	@Override
	public void accept(TMessage message) throws Exception {
		repository.saveIncomingMessage(message);
	}
}
