/*
 * Realm-persisted record with a type, a status, timestamps and ids, linked to a Conversation and a
 * Preference. Each public getter or setter forwards to a one-letter accessor that reads or writes
 * one private field. The type and status enums are stored as constant names and parsed back with
 * valueOf. The body text is kept in the @PrimaryKey id field, so body and key are one value.
 */
package app.db;

import io.realm.B;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class Attachment extends RealmObject implements B {
	private String remoteId;
	private Date timestamp;
	private String type;
	private String conversationId;
	private String status;
	@PrimaryKey private String id;
	private String tempId;
	private Preference preference;
	private boolean read;
	private Conversation conversation;

	/**
	 * Realm-generated proxy instances get their object context injected here, while instances made
	 * with new skip the branch.
	 */
	public Attachment() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	public String getConversationId() {
		return e();
	}

	public String getBody() {
		return i();
	}

	/**
	 * Stores the constant's toString, which for MediaType is its name, so PICTURE is stored as
	 * "PICTURE". A null type throws NullPointerException before anything is written.
	 */
	public void setType(MediaType type) {
		r(type.toString());
	}

	public Conversation getConversation() {
		return r();
	}

	public void setPreference(Preference preference) {
		a(preference);
	}

	/**
	 * Returns null when no status is stored. Otherwise valueOf parses the stored string, and one
	 * that is not an exact MessageStatus name throws IllegalArgumentException.
	 */
	public MessageStatus getStatus() {
		return y() == null ? null : MessageStatus.valueOf(y());
	}

	public String getTempId() {
		return b();
	}

	public Preference getPreference() {
		return q();
	}

	public Date getCreatedAt() {
		return d();
	}

	/**
	 * Uses the same null-or-valueOf rule as getStatus, so a stored "VIDEO" gives MediaType.VIDEO.
	 */
	public MediaType getType() {
		return B() == null ? null : MediaType.valueOf(B());
	}

	public String getRemoteId() {
		return f();
	}

	public void setCreatedAt(Date createdAt) {
		a(createdAt);
	}

	public boolean isRead() {
		return G();
	}

	public void setConversationId(String conversationId) {
		e(conversationId);
	}

	public void setBody(String body) {
		d(body);
	}

	public void setTempId(String tempId) {
		c(tempId);
	}

	/**
	 * There are five overloads of a, and the String argument selects the remoteId one. A bare null
	 * literal would not compile here, because several reference overloads match it.
	 */
	public void setRemoteId(String remoteId) {
		a(remoteId);
	}

	public void setStatus(MessageStatus status) {
		n(status.toString());
	}

	public void setConversation(Conversation conversation) {
		a(conversation);
	}

	public void setRead(boolean read) {
		a(read);
	}

	@Override
	public String B() {
		return type;
	}

	@Override
	public boolean G() {
		return read;
	}

	@Override
	public void a(Conversation conversation) {
		this.conversation = conversation;
	}

	@Override
	public void a(Preference preference) {
		this.preference = preference;
	}

	@Override
	public void a(String RemoteId) {
		this.remoteId = RemoteId;
	}

	@Override
	public void a(Date createdAt) {
		this.timestamp = createdAt;
	}

	@Override
	public void a(boolean read) {
		this.read = read;
	}

	@Override
	public String b() {
		return tempId;
	}

	@Override
	public void c(String tempId) {
		this.tempId = tempId;
	}

	@Override
	public Date d() {
		return timestamp;
	}

	@Override
	public void d(String body) {
		this.id = body;
	}

	@Override
	public String e() {
		return conversationId;
	}

	@Override
	public void e(String conversationId) {
		this.conversationId = conversationId;
	}

	@Override
	public String f() {
		return remoteId;
	}

	@Override
	public String i() {
		return id;
	}

	@Override
	public void n(String status) {
		this.status = status;
	}

	@Override
	public Preference q() {
		return preference;
	}

	@Override
	public Conversation r() {
		return conversation;
	}

	@Override
	public void r(String type) {
		this.type = type;
	}

	@Override
	public String y() {
		return status;
	}
}
