/*
 * Stand-in for Realm's io.realm.RealmObjectSchema (realm-android-library): one class of a Realm's
 * schema. A field added by a migration is recorded in the store's schema; it has no Java field, so
 * it holds no values.
 */
package io.realm;

import java.util.HashSet;
import java.util.Set;

public class RealmObjectSchema {
    private final RealmStore store;
    private final Class<?> clazz;

    RealmObjectSchema(RealmStore store, Class<?> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        if (fieldName == null || fieldName.isEmpty() || fieldType == null) {
            throw new IllegalArgumentException("A field needs a name and a type");
        }
        synchronized (store) {
            Set<String> added = store.addedFields.get(clazz.getSimpleName());
            if (added == null) {
                added = new HashSet<>();
                store.addedFields.put(clazz.getSimpleName(), added);
            }
            if (added.contains(fieldName) || RealmStore.schema(clazz).byName.containsKey(fieldName)) {
                throw new IllegalArgumentException("Field already exists in '" + clazz.getSimpleName() + "': " + fieldName);
            }
            added.add(fieldName);
        }
        return this;
    }
}
