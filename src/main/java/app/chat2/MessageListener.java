/*
 * RxJava consumer that passes each incoming socket message to ChatRepository.saveIncomingMessage,
 * one call per message.
 */
package app.chat2;

import com.zaltevia.entity.socket.TMessage;

import io.reactivex.functions.Consumer;

class MessageListener implements Consumer<TMessage> {

	final ChatRepository repository;

	MessageListener(ChatRepository repository) {
		this.repository = repository;
	}

	@Override
	public void accept(TMessage message) throws Exception {
		repository.saveIncomingMessage(message);
	}
}
