/*
 * Realm transaction that inserts the held ChatMessage, or updates the stored row with the same
 * primary key, through copyToRealmOrUpdate.
 */
package app.chat2;

import app.db.ChatMessage;

class SaveTransaction implements io.realm.Realm.Transaction {
	final ChatRepository repository;
	final ChatMessage message;

	SaveTransaction(ChatRepository repository, ChatMessage message) {
		this.repository = repository;
		this.message = message;
	}

	@Override public void execute(io.realm.Realm realm) {
		realm.copyToRealmOrUpdate(message);
	}

}
