/*
 * Stand-in for the accessor interface Realm's annotation processor (realm-android-library)
 * generates for the model app.db.ProfileInfo (there io.realm.app_db_ProfileInfoRealmProxyInterface).
 * This build runs no annotation processing, so it is written here under the name the model
 * implements; the model's accessors read and write its own fields.
 */
package io.realm;

public interface j_2 {
    void b(String value);
    String c();
    String e();
    void e(String value);
}
