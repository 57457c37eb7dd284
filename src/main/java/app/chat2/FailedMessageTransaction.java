/*
 * Realm transaction that marks the first attachment matching tempId as SENDING_FAILED. When
 * nothing matches, it only logs and changes nothing.
 */
package app.chat2;

import app.db.Attachment;
import app.db.MessageStatus;

import timber.log.Timber;

class FailedMessageTransaction implements io.realm.Realm.Transaction {
	final ChatRepository repository;
	final String tempId;

	FailedMessageTransaction(ChatRepository repository, String tempId) {
		this.repository = repository;
		this.tempId = tempId;
	}

	@Override public void execute(io.realm.Realm realm) {
		io.realm.RealmQuery query = realm.where(Attachment.class);
		query.equalTo("tempId", tempId);
		Attachment attachment = (Attachment) query.findFirst();
		Timber.w("On failure :" + tempId + " -- " + attachment);
		if (attachment != null) {
			attachment.setStatus(MessageStatus.SENDING_FAILED);
		}
	}
}
