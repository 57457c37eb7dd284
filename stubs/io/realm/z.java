/*
 * Stand-in for the accessor interface Realm's annotation processor (realm-android-library)
 * generates for the model app.db.Conversation (there io.realm.app_db_ConversationRealmProxyInterface).
 * This build runs no annotation processing, so it is written here under the name the model
 * implements; the model's accessors read and write its own fields.
 */
package io.realm;

import java.util.Date;

public interface z {
    long K();
    String O();
    Date P();
    String S();
    Date U();
    void a(long value);
    void b(Date value);
    void f(String value);
    void f(Date value);
    void l(String value);
}
