/*
 * Realm-persisted key and value string pair that Attachment refers to. The public setters and
 * getValue forward to one-letter accessors, each bound to one field.
 */
package app.db;

import io.realm.RealmObject;
import io.realm.ha;
import io.realm.internal.RealmObjectProxy;

public class Preference extends RealmObject implements ha {
	private String key;

	private String value;

	/**
	 * Realm proxies get their object context injected during construction, while plain instances
	 * skip it.
	 */
	public Preference() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	public String getValue() {
		return l();
	}

	public void setValue(String value) {
		t(value);
	}

	public void setKey(String key) {
		q(key);
	}

	@Override
	public String R() {
		return key;
	}

	@Override
	public String l() {
		return value;
	}

	@Override
	public void q(String key) {
		this.key = key;
	}

	@Override
	public void t(String value) {
		this.value = value;
	}
}
