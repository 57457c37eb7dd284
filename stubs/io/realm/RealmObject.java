/*
 * Stand-in for Realm's io.realm.RealmObject (realm-android-library), the superclass of the app/db
 * models. An instance is managed once a store holds it (Realm.copyToRealmOrUpdate returns such an
 * instance); it stays valid until it is deleted.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {
    /** The store holding this object, or null for a standalone object. */
    transient RealmStore realmStore;
    transient boolean realmDeleted;

    /** Deletes this object from its Realm, inside a write transaction. */
    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (realmDeleted) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        realmStore.checkWrite();
        realmStore.delete(this);
    }

    /** False once a managed object has been deleted; a standalone object is always valid. */
    public final boolean isValid() {
        return realmStore == null || !realmDeleted;
    }

    public boolean isManaged() {
        return realmStore != null;
    }
}
