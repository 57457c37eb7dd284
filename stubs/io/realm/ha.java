/*
 * Stand-in for the accessor interface Realm's annotation processor (realm-android-library)
 * generates for the model app.db.Preference (there io.realm.app_db_PreferenceRealmProxyInterface).
 * This build runs no annotation processing, so it is written here under the name the model
 * implements; the model's accessors read and write its own fields.
 */
package io.realm;

public interface ha {
    String R();
    String l();
    void q(String value);
    void t(String value);
}
