/*
 * Stand-in for the accessor interface Realm's annotation processor (realm-android-library)
 * generates for the model app.db.Tag (there io.realm.app_db_TagRealmProxyInterface).
 * This build runs no annotation processing, so it is written here under the name the model
 * implements; the model's accessors read and write its own fields.
 */
package io.realm;

public interface ca {
    String A();
    void m(String value);
}
