/*
 * Stand-in for Realm's io.realm.DynamicRealm (realm-android-library): the untyped view of a Realm
 * that a RealmMigration receives. Here it gives the schema of the in-memory store being migrated.
 */
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(RealmStore store) {
        this.schema = new RealmSchema(store);
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
