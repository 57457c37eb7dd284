package app.chat2;

import app.db.Attachment;
import app.db.MessageStatus;

import n.a.b_2;

/**
 * Marks the attachment with the given temp id as failed to send.
 */
class FailedMessageTransaction implements io.realm.K.a_2 {
	final ChatRepository repository;
	final String tempId;

	FailedMessageTransaction(ChatRepository repository, String tempId) {
		this.repository = repository;
		this.tempId = tempId;
	}

	@Override public void a(io.realm.K realm) {
		io.realm.Y query = realm.b(Attachment.class);
		query.a("tempId", tempId);
		Attachment attachment = (Attachment) query.c();
		b_2.d("On failure :" + tempId + " -- " + attachment);
		// If no attachment has this temp id, the database is left unchanged.
		if (attachment != null) {
			attachment.setStatus(MessageStatus.SENDING_FAILED);
		}
	}
}
