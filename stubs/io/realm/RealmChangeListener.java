/*
 * Stand-in for Realm's io.realm.RealmChangeListener (realm-android-library): called with a
 * RealmResults after a committed transaction changed it.
 */
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
