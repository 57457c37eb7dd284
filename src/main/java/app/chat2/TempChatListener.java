package app.chat2;

import com.zaltevia.entity.socket.TTempChat;

import f.b.e.f_2;

/**
 * Saves each temp-chat event through the repository.
 */
class TempChatListener implements f_2<TTempChat> {
	final ChatRepository repository;

	TempChatListener(ChatRepository repository) {
		this.repository = repository;
	}

	@Override
	public void accept(TTempChat tempChat) throws Exception {
		repository.saveTempChat(tempChat);
	}
}
