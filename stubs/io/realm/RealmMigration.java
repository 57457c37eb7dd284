/*
 * Stand-in for Realm's io.realm.RealmMigration (realm-android-library): run when a Realm is opened
 * with a higher schema version than its store holds.
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
