/*
 * Stand-in for Realm's io.realm.RealmModel (realm-android-library): the marker of storable model
 * classes, as the generic bounds of Realm, RealmQuery and RealmResults take it.
 */
package io.realm;

public interface RealmModel {
}
