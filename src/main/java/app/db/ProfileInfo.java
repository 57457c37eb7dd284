/*
 * Realm-persisted title and subtitle pair, reached through one-letter overrides. e(String) and e()
 * hold the title, while b(String) and c() hold the subtitle.
 */
package app.db;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class ProfileInfo extends RealmObject implements io.realm.j_2 {
	private String title;

	private String subtitle;

	public ProfileInfo() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	@Override
	public void b(String subtitle) {
		this.subtitle = subtitle;
	}

	@Override
	public String c() {
		return subtitle;
	}

	@Override
	public String e() {
		return title;
	}

	@Override
	public void e(String title) {
		this.title = title;
	}
}
