/*
 * Realm-persisted conversation summary with a title, the last message text, creation and update
 * dates and a long count. Each public setter or getter forwards to a one-letter override that
 * reads or writes one field.
 */
package app.db;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.z;

import java.util.Date;

public class Conversation extends RealmObject implements z {
	private String title;

	private String lastMessage;
	private Date createdAt;
	private Date updatedAt;
	private long count;

	/**
	 * Realm proxy instances get their object context injected here, while directly constructed
	 * ones skip it.
	 */
	public Conversation() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	public String getTitle() {
		return S();
	}

	/**
	 * count is a long, so an int argument widens without loss.
	 */
	public void setCount(long count) {
		a(count);
	}

	public void setUpdatedAt(Date updatedAt) {
		b(updatedAt);
	}

	/**
	 * f is overloaded: a Date argument reaches the createdAt setter and a String reaches the title
	 * setter. Changing the argument type therefore changes which field is written.
	 */
	public void setCreatedAt(Date createdAt) {
		f(createdAt);
	}

	public void setTitle(String title) {
		f(title);
	}

	public void setLastMessage(String lastMessage) {
		l(lastMessage);
	}

	@Override
	public long K() {
		return count;
	}

	@Override
	public String O() {
		return lastMessage;
	}

	@Override
	public Date P() {
		return createdAt;
	}

	@Override
	public String S() {
		return title;
	}

	@Override
	public Date U() {
		return updatedAt;
	}

	@Override
	public void a(long count) {
		this.count = count;
	}

	@Override
	public void b(Date updatedAt) {
		this.updatedAt = updatedAt;
	}

	@Override
	public void f(String title) {
		this.title = title;
	}

	@Override
	public void f(Date createdAt) {
		this.createdAt = createdAt;
	}

	@Override
	public void l(String lastMessage) {
		this.lastMessage = lastMessage;
	}
}
