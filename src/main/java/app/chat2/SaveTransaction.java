package app.chat2;

import app.db.ChatMessage;

/**
 * Hands the message given at construction to the realm. The repository field is not used here.
 */
class SaveTransaction implements io.realm.K.a_2 {
	final ChatRepository repository;
	final ChatMessage message;

	SaveTransaction(ChatRepository repository, ChatMessage message) {
		this.repository = repository;
		this.message = message;
	}

	@Override public void a(io.realm.K realm) {
		realm.c(message);
	}

}
