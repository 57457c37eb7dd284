/*
 * Realm-persisted message record with a sender, a presence state, timestamps, an owning Attachment
 * and a RealmList of member UserProfile objects. Public getters and setters forward to one-letter
 * accessor overrides, and each override touches a single private field. Presence is stored as its
 * enum constant name and parsed back with valueOf. The text is kept in the @PrimaryKey id field,
 * and the sent-at time is kept in lastMessageTime.
 */
package app.db;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.l_2;

import java.util.Date;

public class ChatMessage extends RealmObject implements l_2 {

	private int priority;

	@PrimaryKey private String id;

	private String senderId;
	private String remoteId;

	private String presence;

	private Date lastMessageTime;

	private Date createdAt;
	private Date updatedAt;

	private Attachment owner;

	private boolean read;
	private int position;
	private RealmList<UserProfile> users;

	/**
	 * Realm proxy instances get their object context injected here, while plain instances skip it.
	 */
	public ChatMessage() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	public String getText() {
		return i();
	}

	public Attachment getOwner() {
		return E();
	}

	/**
	 * A null presence throws NullPointerException. Otherwise ONLINE is stored as the string
	 * "ONLINE".
	 */
	public void setPresence(Presence presence) {
		b(presence.toString());
	}

	public Date getSentAt() {
		return C();
	}

	public void setOwner(Attachment owner) {
		a(owner);
	}

	/**
	 * Returns null when no presence is set. A stored string that matches no Presence name makes
	 * valueOf throw IllegalArgumentException.
	 */
	public Presence getPresence() {
		return c() == null ? null : Presence.valueOf(c());
	}

	public Date getCreatedAt() {
		return d();
	}

	public void setPriority(int priority) {
		a(priority);
	}

	public int getPriority() {
		return w();
	}

	public RealmList<UserProfile> getMembers() {
		return x();
	}

	public void setRead(boolean read) {
		f(read);
	}

	public void setUpdatedAt(Date updatedAt) {
		g(updatedAt);
	}

	public void setCreatedAt(Date createdAt) {
		a(createdAt);
	}

	public void setText(String text) {
		d(text);
	}

	public void setRemoteId(String remoteId) {
		o(remoteId);
	}

	public void setSenderId(String senderId) {
		c(senderId);
	}

	public void setMembers(RealmList<UserProfile> members) {
		a(members);
	}

	public void setSentAt(Date sentAt) {
		c(sentAt);
	}

	@Override
	public Date C() {
		return lastMessageTime;
	}

	@Override
	public Attachment E() {
		return owner;
	}

	@Override
	public int F() {
		return position;
	}

	@Override
	public String J() {
		return remoteId;
	}

	@Override
	public boolean Q() {
		return read;
	}

	/**
	 * The overloads a(int), a(Attachment), a(RealmList) and a(Date) are resolved by argument type,
	 * so the int from setPriority always reaches this one.
	 */
	@Override
	public void a(int priority) {
		this.priority = priority;
	}

	@Override
	public void a(Attachment owner) {
		this.owner = owner;
	}

	@Override
	public void a(RealmList members) {
		this.users = members;
	}

	@Override
	public void a(Date createdAt) {
		this.createdAt = createdAt;
	}

	@Override
	public String b() {
		return senderId;
	}

	/**
	 * b(int) sets position and b(String) sets presence, and only the argument type tells them
	 * apart.
	 */
	@Override
	public void b(int position) {
		this.position = position;
	}

	@Override
	public void b(String presence) {
		this.presence = presence;
	}

	@Override
	public String c() {
		return presence;
	}

	/**
	 * c(String) writes senderId, c() returns presence and c(Date) writes lastMessageTime, so these
	 * are three unrelated fields.
	 */
	@Override
	public void c(String senderId) {
		this.senderId = senderId;
	}

	@Override
	public void c(Date sentAt) {
		this.lastMessageTime = sentAt;
	}

	@Override
	public Date d() {
		return createdAt;
	}

	@Override
	public void d(String text) {
		this.id = text;
	}

	@Override
	public void f(boolean read) {
		this.read = read;
	}

	@Override
	public void g(Date updatedAt) {
		this.updatedAt = updatedAt;
	}

	@Override
	public String i() {
		return id;
	}

	@Override
	public void o(String remoteId) {
		this.remoteId = remoteId;
	}

	@Override
	public Date u() {
		return updatedAt;
	}

	@Override
	public int w() {
		return priority;
	}

	@Override
	public RealmList x() {
		return users;
	}

	/**
	 * The constant names are the stored strings, so renaming a constant leaves existing stored
	 * values unparseable by getPresence.
	 */
	public enum Presence {
		OFFLINE, ONLINE, DISCONNECTED
	}
}
