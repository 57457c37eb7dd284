/*
 * Stand-in for the accessor interface Realm's annotation processor (realm-android-library)
 * generates for the model app.db.UserProfile (there io.realm.app_db_UserProfileRealmProxyInterface).
 * This build runs no annotation processing, so it is written here under the name the model
 * implements; the model's accessors read and write its own fields.
 */
package io.realm;

import java.util.Date;

public interface ja {
    String D();
    int H();
    String I();
    Date L();
    boolean M();
    String N();
    String T();
    void a(String value);
    void b(boolean value);
    void c(int value);
    void c(boolean value);
    void d(Date value);
    void d(boolean value);
    void e(Date value);
    void e(boolean value);
    String f();
    void g(String value);
    void g(boolean value);
    void h(String value);
    void i(String value);
    String j();
    void j(String value);
    void k(String value);
    boolean k();
    String m();
    String n();
    boolean o();
    String p();
    void p(String value);
    Date s();
    void s(String value);
    boolean t();
    void u(String value);
    String v();
    void v(String value);
    boolean z();
}
