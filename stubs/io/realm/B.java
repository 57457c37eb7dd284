/*
 * Stand-in for the accessor interface Realm's annotation processor (realm-android-library)
 * generates for the model app.db.Attachment (there io.realm.app_db_AttachmentRealmProxyInterface).
 * This build runs no annotation processing, so it is written here under the name the model
 * implements; the model's accessors read and write its own fields.
 */
package io.realm;

import app.db.Conversation;
import app.db.Preference;

import java.util.Date;

public interface B {
    String B();
    boolean G();
    void a(Conversation value);
    void a(Preference value);
    void a(String value);
    void a(Date value);
    void a(boolean value);
    String b();
    void c(String value);
    Date d();
    void d(String value);
    String e();
    void e(String value);
    String f();
    String i();
    void n(String value);
    Preference q();
    Conversation r();
    void r(String value);
    String y();
}
