/*
 * Stand-in for the accessor interface Realm's annotation processor (realm-android-library)
 * generates for the model app.db.ChatMessage (there io.realm.app_db_ChatMessageRealmProxyInterface).
 * This build runs no annotation processing, so it is written here under the name the model
 * implements; the model's accessors read and write its own fields.
 */
package io.realm;

import app.db.Attachment;

import java.util.Date;

public interface l_2 {
    Date C();
    Attachment E();
    int F();
    String J();
    boolean Q();
    void a(int value);
    void a(Attachment value);
    void a(RealmList value);
    void a(Date value);
    String b();
    void b(int value);
    void b(String value);
    String c();
    void c(String value);
    void c(Date value);
    Date d();
    void d(String value);
    void f(boolean value);
    void g(Date value);
    String i();
    void o(String value);
    Date u();
    int w();
    RealmList x();
}
