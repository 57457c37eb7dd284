/*
 * RxJava consumer that passes each temporary chat event to ChatRepository.saveTempChat, with no
 * filtering or thread change.
 */
package app.chat2;

import com.zaltevia.entity.socket.TTempChat;

import io.reactivex.functions.Consumer;

class TempChatListener implements Consumer<TTempChat> {
	final ChatRepository repository;

	TempChatListener(ChatRepository repository) {
		this.repository = repository;
	}

	@Override
	public void accept(TTempChat tempChat) throws Exception {
		repository.saveTempChat(tempChat);
	}
}
