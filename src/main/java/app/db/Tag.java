/*
 * Realm-persisted single tag string: m writes it and A reads it. The field is package-private, so
 * it can also be reached directly.
 */
package app.db;

import io.realm.RealmObject;
import io.realm.ca;
import io.realm.internal.RealmObjectProxy;

public class Tag extends RealmObject implements ca {

	String tag;

	public Tag() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	@Override
	public String A() {
		return tag;
	}

	@Override
	public void m(String tag) {
		this.tag = tag;
	}
}
