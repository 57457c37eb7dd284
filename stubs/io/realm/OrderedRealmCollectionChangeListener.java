/*
 * Stand-in for Realm's io.realm.OrderedRealmCollectionChangeListener (realm-android-library):
 * called with a RealmResults and what changed in it; the change set is null on the first call of
 * an asynchronous query.
 */
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
