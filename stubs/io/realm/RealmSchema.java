/*
 * Stand-in for Realm's io.realm.RealmSchema (realm-android-library): the classes a Realm holds,
 * by class name.
 */
package io.realm;

public class RealmSchema {
    private final RealmStore store;

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    /** The schema of the named class, or null when the Realm holds no such class. */
    public RealmObjectSchema get(String className) {
        Class<?> clazz = store.classNamed(className);
        return clazz == null ? null : new RealmObjectSchema(store, clazz);
    }
}
