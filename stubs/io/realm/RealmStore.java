/*
 * Stand-in for the Realm database (io.realm, realm-android-library), whose native core has no
 * desktop build: this is the in-memory store behind one Realm name (configuration name). It is
 * not Realm API; the public classes of this package use it.
 *
 * Rows are the model objects themselves (the managed instances), one list per model class, in
 * insertion order. Fields are read and written by reflection: every non-static, non-transient
 * field the model class declares below RealmObject is stored, a field typed as a model is a link,
 * a RealmList field is a list of links, and the @PrimaryKey field keys upserts.
 * All access is synchronized on the store; one thread at a time holds the write transaction.
 */
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, ModelSchema> SCHEMAS = new ConcurrentHashMap<>();

    final String name;
    long schemaVersion;
    /** Bumped by every change made through the store and by every commit or cancel. */
    long version;
    final List<Realm> instances = new ArrayList<>();
    /** Fields added by a migration, by class name; they have no Java field to hold values. */
    final Map<String, Set<String>> addedFields = new HashMap<>();

    private Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private Thread writer;
    private Snapshot snapshot;

    private RealmStore(String name, long schemaVersion) {
        this.name = name;
        this.schemaVersion = schemaVersion;
    }

    /** The store for the configuration's name, made on first use; migrates it to a newer schema version. */
    static RealmStore open(RealmConfiguration configuration) {
        synchronized (STORES) {
            RealmStore store = STORES.get(configuration.name);
            if (store == null) {
                store = new RealmStore(configuration.name, configuration.schemaVersion);
                STORES.put(configuration.name, store);
            } else if (configuration.schemaVersion < store.schemaVersion) {
                throw new IllegalArgumentException(String.format("Provided schema version %d is less than last set version %d.",
                        configuration.schemaVersion, store.schemaVersion));
            } else if (configuration.schemaVersion > store.schemaVersion) {
                if (configuration.migration == null) {
                    throw new IllegalStateException(String.format("Realm '%s' needs to migrate from v%d to v%d but has no migration",
                            configuration.name, store.schemaVersion, configuration.schemaVersion));
                }
                configuration.migration.migrate(new DynamicRealm(store), store.schemaVersion, configuration.schemaVersion);
                store.schemaVersion = configuration.schemaVersion;
            }
            return store;
        }
    }

    /** Drops the store of this name; all its objects become invalid. False when nothing was there. */
    static boolean delete(RealmConfiguration configuration) {
        synchronized (STORES) {
            RealmStore store = STORES.get(configuration.name);
            if (store == null) {
                return true;
            }
            synchronized (store) {
                if (!store.instances.isEmpty()) {
                    throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. "
                            + "Remember to close() all the instances of the Realm before deleting its file: " + configuration.name);
                }
                for (List<RealmObject> rows : store.tables.values()) {
                    for (RealmObject row : rows) {
                        row.realmDeleted = true;
                    }
                }
                store.tables.clear();
            }
            STORES.remove(configuration.name);
            return true;
        }
    }

    // ---------------------------------------------------------------- write transaction

    /** Waits until no other thread writes, then takes the write transaction and remembers the state for a cancel. */
    synchronized void beginWrite() {
        if (writer == Thread.currentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + name);
        }
        while (writer != null) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException("Interrupted while waiting for the write transaction of " + name, e);
            }
        }
        writer = Thread.currentThread();
        snapshot = new Snapshot();
    }

    /** Ends the write transaction; with rollback, every row and field goes back to its state at begin. */
    synchronized void endWrite(boolean rollback) {
        if (rollback && snapshot != null) {
            snapshot.restore();
        }
        snapshot = null;
        writer = null;
        version++;
        notifyAll();
    }

    /** Waits until no other thread holds the write transaction. */
    synchronized void awaitOtherWriter() {
        while (writer != null && writer != Thread.currentThread()) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException("Interrupted while waiting for the write transaction of " + name, e);
            }
        }
    }

    synchronized void checkWrite() {
        if (writer != Thread.currentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // ---------------------------------------------------------------- rows

    synchronized List<RealmObject> rows(Class<?> clazz) {
        List<RealmObject> rows = tables.get(clazz);
        return rows == null ? Collections.<RealmObject>emptyList() : rows;
    }

    /** The model class of that simple name that has a table here, or null. */
    synchronized Class<?> classNamed(String className) {
        for (Class<?> clazz : tables.keySet()) {
            if (clazz.getSimpleName().equals(className)) {
                return clazz;
            }
        }
        return null;
    }

    /**
     * Copies an object graph in: an object already managed here is kept, a model with a primary key
     * overwrites the row holding that key (update) or is added, a model without one is added.
     * Links and lists are copied the same way. Returns the managed object.
     */
    synchronized RealmObject copyIn(RealmObject source, boolean update, Map<RealmObject, RealmObject> done) {
        RealmObject copied = done.get(source);
        if (copied != null) {
            return copied;
        }
        if (source.realmStore == this && !source.realmDeleted) {
            return source;
        }
        if (source.realmStore != null && source.realmDeleted) {
            throw new IllegalArgumentException("Only valid managed objects can be copied into Realm.");
        }
        ModelSchema schema = schema(source.getClass());
        RealmObject target = null;
        if (schema.primaryKey != null) {
            Object key = schema.get(schema.primaryKey, source);
            target = findByPrimaryKey(source.getClass(), schema.primaryKey, key);
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key);
            }
        } else if (update) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + source.getClass());
        }
        if (target == null) {
            target = schema.newInstance();
            target.realmStore = this;
            table(source.getClass()).add(target);
        }
        done.put(source, target);
        for (Field field : schema.fields) {
            Object value = schema.get(field, source);
            if (value instanceof RealmObject) {
                value = copyIn((RealmObject) value, update && schema(value.getClass()).primaryKey != null, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : new ArrayList<>((RealmList<?>) value)) {
                    list.add(element instanceof RealmObject
                            ? copyIn((RealmObject) element, update && schema(element.getClass()).primaryKey != null, done)
                            : element);
                }
                value = list;
            } else if (value instanceof Date) {
                value = new Date(((Date) value).getTime());
            }
            schema.set(field, target, value);
        }
        version++;
        return target;
    }

    /** A standalone deep copy of a managed object graph. */
    synchronized RealmObject copyOut(RealmObject source, Map<RealmObject, RealmObject> done) {
        RealmObject copied = done.get(source);
        if (copied != null) {
            return copied;
        }
        ModelSchema schema = schema(source.getClass());
        RealmObject target = schema.newInstance();
        done.put(source, target);
        for (Field field : schema.fields) {
            Object value = schema.get(field, source);
            if (value instanceof RealmObject) {
                value = copyOut((RealmObject) value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(element instanceof RealmObject ? copyOut((RealmObject) element, done) : element);
                }
                value = list;
            } else if (value instanceof Date) {
                value = new Date(((Date) value).getTime());
            }
            schema.set(field, target, value);
        }
        return target;
    }

    /** Removes a row; links to it become null and lists drop it. */
    synchronized void delete(RealmObject row) {
        List<RealmObject> rows = tables.get(row.getClass());
        if (rows == null || !removeIdentical(rows, row)) {
            throw new IllegalStateException("Object malformed: missing object in Realm " + name);
        }
        row.realmDeleted = true;
        for (List<RealmObject> others : tables.values()) {
            for (RealmObject other : others) {
                ModelSchema schema = schema(other.getClass());
                for (Field field : schema.fields) {
                    Object value = schema.get(field, other);
                    if (value == row) {
                        schema.set(field, other, null);
                    } else if (value instanceof RealmList) {
                        while (removeIdentical((RealmList<?>) value, row)) {
                            // drop every occurrence
                        }
                    }
                }
            }
        }
        version++;
    }

    synchronized void deleteAll() {
        for (List<RealmObject> rows : tables.values()) {
            for (RealmObject row : rows) {
                row.realmDeleted = true;
            }
        }
        tables = new LinkedHashMap<>();
        version++;
    }

    private List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> rows = tables.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(clazz, rows);
        }
        return rows;
    }

    private RealmObject findByPrimaryKey(Class<?> clazz, Field primaryKey, Object key) {
        ModelSchema schema = schema(clazz);
        for (RealmObject row : rows(clazz)) {
            if (Objects.equals(schema.get(primaryKey, row), key)) {
                return row;
            }
        }
        return null;
    }

    private static boolean removeIdentical(List<?> list, Object element) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == element) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- change detection

    /**
     * A value picture of an object and everything it links to, for telling whether a row in a
     * result changed between two notifications. Links compare by identity and content.
     */
    synchronized Object fingerprint(Object value) {
        return fingerprint(value, new IdentityHashMap<Object, Boolean>());
    }

    private Object fingerprint(Object value, IdentityHashMap<Object, Boolean> path) {
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof RealmList) {
            List<Object> elements = new ArrayList<>();
            for (Object element : (RealmList<?>) value) {
                elements.add(fingerprint(element, path));
            }
            return elements;
        }
        if (!(value instanceof RealmObject)) {
            return value instanceof byte[] ? Arrays.toString((byte[]) value) : value;
        }
        RealmObject row = (RealmObject) value;
        List<Object> picture = new ArrayList<>();
        picture.add(System.identityHashCode(row));
        if (row.realmDeleted || path.containsKey(row)) {
            picture.add(row.realmDeleted ? "deleted" : "cycle");
            return picture;
        }
        path.put(row, Boolean.TRUE);
        ModelSchema schema = schema(row.getClass());
        for (Field field : schema.fields) {
            picture.add(fingerprint(schema.get(field, row), path));
        }
        path.remove(row);
        return picture;
    }

    // ---------------------------------------------------------------- schema

    static ModelSchema schema(Class<?> clazz) {
        ModelSchema schema = SCHEMAS.get(clazz);
        if (schema == null) {
            schema = new ModelSchema(clazz);
            SCHEMAS.put(clazz, schema);
        }
        return schema;
    }

    /** The stored fields of one model class. */
    static final class ModelSchema {
        final Class<?> clazz;
        final List<Field> fields = new ArrayList<>();
        final Map<String, Field> byName = new LinkedHashMap<>();
        Field primaryKey;

        ModelSchema(Class<?> clazz) {
            this.clazz = clazz;
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                    byName.put(field.getName(), field);
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        primaryKey = field;
                    }
                }
            }
        }

        Object get(Field field, Object row) {
            try {
                return field.get(row);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void set(Field field, Object row, Object value) {
            try {
                field.set(row, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        RealmObject newInstance() {
            try {
                Constructor<?> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                return (RealmObject) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("A model needs a constructor without arguments: " + clazz, e);
            }
        }
    }

    static boolean isLink(Class<?> type) {
        return RealmModel.class.isAssignableFrom(type);
    }

    static boolean isList(Class<?> type) {
        return RealmList.class.isAssignableFrom(type);
    }

    /** The model class a RealmList field holds, from its type argument. */
    static Class<?> elementType(Field field) {
        Type type = field.getGenericType();
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                return (Class<?>) argument;
            }
        }
        throw new IllegalArgumentException("RealmList field '" + field.getName() + "' needs a model type argument");
    }

    /**
     * A field name, or a path through links and lists such as "users.userId", resolved against a
     * model class.
     */
    static Field[] resolve(Class<?> clazz, String path) {
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("Non-empty field name required.");
        }
        String[] names = path.split("\\.", -1);
        Field[] fields = new Field[names.length];
        Class<?> current = clazz;
        for (int i = 0; i < names.length; i++) {
            Field field = schema(current).byName.get(names[i]);
            if (field == null) {
                throw new IllegalArgumentException("Invalid field name: '" + names[i] + "' in class '"
                        + current.getSimpleName() + "' (path '" + path + "')");
            }
            fields[i] = field;
            if (i < names.length - 1) {
                if (isLink(field.getType())) {
                    current = field.getType();
                } else if (isList(field.getType())) {
                    current = elementType(field);
                } else {
                    throw new IllegalArgumentException("Invalid query: field '" + names[i] + "' in class '"
                            + current.getSimpleName() + "' is of invalid type '" + field.getType().getSimpleName() + "'.");
                }
            }
        }
        return fields;
    }

    /** Every value the path reaches from a row: a null link reaches none, a list reaches each element's. */
    static void collect(Object row, Field[] path, int index, List<Object> out) {
        ModelSchema schema = schema(row.getClass());
        Object value = schema.get(path[index], row);
        if (index == path.length - 1) {
            out.add(value);
        } else if (value instanceof RealmList) {
            for (Object element : (RealmList<?>) value) {
                if (element != null) {
                    collect(element, path, index + 1, out);
                }
            }
        } else if (value != null) {
            collect(value, path, index + 1, out);
        }
    }

    /** The state at the start of a write transaction, for cancelTransaction. */
    private final class Snapshot {
        private final Map<Class<?>, List<RealmObject>> savedTables = new LinkedHashMap<>();
        private final IdentityHashMap<RealmObject, Object[]> values = new IdentityHashMap<>();

        Snapshot() {
            for (Map.Entry<Class<?>, List<RealmObject>> entry : tables.entrySet()) {
                savedTables.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                ModelSchema schema = schema(entry.getKey());
                for (RealmObject row : entry.getValue()) {
                    Object[] saved = new Object[schema.fields.size() * 2];
                    for (int i = 0; i < schema.fields.size(); i++) {
                        Object value = schema.get(schema.fields.get(i), row);
                        saved[2 * i] = value;
                        saved[2 * i + 1] = value instanceof RealmList ? new ArrayList<>((RealmList<?>) value) : null;
                    }
                    values.put(row, saved);
                }
            }
        }

        @SuppressWarnings("unchecked")
        void restore() {
            for (List<RealmObject> rows : tables.values()) {
                for (RealmObject row : rows) {
                    if (!values.containsKey(row)) {
                        row.realmDeleted = true;
                    }
                }
            }
            tables = new LinkedHashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> entry : savedTables.entrySet()) {
                tables.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                ModelSchema schema = schema(entry.getKey());
                for (RealmObject row : entry.getValue()) {
                    Object[] saved = values.get(row);
                    for (int i = 0; i < schema.fields.size(); i++) {
                        schema.set(schema.fields.get(i), row, saved[2 * i]);
                        if (saved[2 * i] instanceof RealmList) {
                            RealmList<Object> list = (RealmList<Object>) saved[2 * i];
                            list.clear();
                            list.addAll((List<Object>) saved[2 * i + 1]);
                        }
                    }
                    row.realmDeleted = false;
                }
            }
        }
    }
}
