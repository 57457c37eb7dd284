/*
 * Stand-in for Realm's io.realm.RealmQuery (realm-android-library): conditions on one model class,
 * evaluated over the in-memory store. Field names are the model's field names; a dotted name
 * follows links and lists ("users.userId" matches when any linked user matches). not() negates
 * the next condition. Sorting is stable, nulls first when ascending.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();
    private boolean negateNext;

    /** A test on one row. */
    private interface Condition {
        boolean test(Object row);
    }

    /** A test on one value a field path reaches. */
    private interface ValueTest {
        boolean test(Object value);
    }

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /**
     * This stub compares only String fields. Realm's equalTo also has overloads for numbers,
     * booleans, dates and byte arrays, and a String overload that takes a Case argument.
     */
    public RealmQuery<E> equalTo(String fieldName, final String value) {
        return addStringCondition(fieldName, new ValueTest() {
            @Override
            public boolean test(Object candidate) {
                return Objects.equals(candidate, value);
            }
        });
    }

    /** Matches when the field equals one of the values. */
    public RealmQuery<E> in(String fieldName, String[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        final List<String> accepted = new ArrayList<>(Arrays.asList(values));
        return addStringCondition(fieldName, new ValueTest() {
            @Override
            public boolean test(Object candidate) {
                return accepted.contains(candidate);
            }
        });
    }

    public RealmQuery<E> contains(String fieldName, final String value, final Case casing) {
        return addStringCondition(fieldName, new ValueTest() {
            @Override
            public boolean test(Object candidate) {
                if (candidate == null || value == null) {
                    return false;
                }
                String text = (String) candidate;
                if (casing != Case.INSENSITIVE) {
                    return text.contains(value);
                }
                // Case.INSENSITIVE here folds the case of any character through
                // String.regionMatches. Realm's documentation limits its case-insensitive matching
                // to Latin-1 characters, so this stub matches some text that Realm would not.
                for (int i = 0; i + value.length() <= text.length(); i++) {
                    if (text.regionMatches(true, i, value, 0, value.length())) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /** Negates the next condition. */
    public RealmQuery<E> not() {
        realm.checkOpen();
        negateNext = true;
        return this;
    }

    /** The first matching object, or null. */
    public E findFirst() {
        realm.checkOpen();
        synchronized (realm.store) {
            List<E> rows = plan(null, null).run(realm.store);
            return rows.isEmpty() ? null : rows.get(0);
        }
    }

    public RealmResults<E> findAll() {
        realm.checkOpen();
        return new RealmResults<>(realm, plan(null, null), false);
    }

    /** Results that load on this thread's Looper; listeners then get a first call with a null change set. */
    public RealmResults<E> findAllAsync() {
        realm.checkOpen();
        return new RealmResults<>(realm, plan(null, null), true);
    }

    /**
     * The sorted finders here take one field and one order. Realm also has overloads that take
     * arrays of fields and orders.
     */
    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        realm.checkOpen();
        return new RealmResults<>(realm, plan(fieldName, sortOrder), false);
    }

    public RealmResults<E> findAllSortedAsync(String fieldName, Sort sortOrder) {
        realm.checkOpen();
        return new RealmResults<>(realm, plan(fieldName, sortOrder), true);
    }

    private RealmQuery<E> addStringCondition(String fieldName, final ValueTest test) {
        realm.checkOpen();
        final Field[] path = RealmStore.resolve(clazz, fieldName);
        Class<?> type = path[path.length - 1].getType();
        if (type != String.class) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was " + type.getSimpleName()
                    + ", expected String.");
        }
        final boolean negate = negateNext;
        negateNext = false;
        conditions.add(new Condition() {
            @Override
            public boolean test(Object row) {
                List<Object> values = new ArrayList<>();
                RealmStore.collect(row, path, 0, values);
                boolean any = false;
                for (Object value : values) {
                    if (test.test(value)) {
                        any = true;
                        break;
                    }
                }
                return any != negate;
            }
        });
        return this;
    }

    private Plan<E> plan(String sortField, Sort sortOrder) {
        Field[] sortPath = null;
        if (sortField != null) {
            sortPath = RealmStore.resolve(clazz, sortField);
            for (Field field : sortPath) {
                if (RealmStore.isList(field.getType())) {
                    throw new IllegalArgumentException("Sorting is not supported over RealmList fields: " + sortField);
                }
            }
            if (RealmStore.isLink(sortPath[sortPath.length - 1].getType())) {
                throw new IllegalArgumentException("Sorting is not supported on link fields: " + sortField);
            }
            if (sortOrder == null) {
                throw new IllegalArgumentException("A sort order must be provided");
            }
        }
        return new Plan<>(clazz, new ArrayList<>(conditions), sortPath, sortOrder);
    }

    /** A frozen query: what a RealmResults re-runs whenever the store changed. */
    static final class Plan<E> {
        private final Class<E> clazz;
        private final List<Condition> conditions;
        private final Field[] sortPath;
        private final Sort sortOrder;

        private Plan(Class<E> clazz, List<Condition> conditions, Field[] sortPath, Sort sortOrder) {
            this.clazz = clazz;
            this.conditions = conditions;
            this.sortPath = sortPath;
            this.sortOrder = sortOrder;
        }

        /** Call under the store lock. */
        List<E> run(RealmStore store) {
            List<E> matches = new ArrayList<>();
            for (RealmObject row : store.rows(clazz)) {
                boolean match = true;
                for (Condition condition : conditions) {
                    if (!condition.test(row)) {
                        match = false;
                        break;
                    }
                }
                if (match) {
                    matches.add(clazz.cast(row));
                }
            }
            if (sortPath != null) {
                Comparator<E> order = new Comparator<E>() {
                    @Override
                    public int compare(E a, E b) {
                        return compareValues(sortValue(a), sortValue(b));
                    }
                };
                Collections.sort(matches, sortOrder == Sort.DESCENDING ? Collections.reverseOrder(order) : order);
            }
            return matches;
        }

        private Object sortValue(Object row) {
            List<Object> values = new ArrayList<>(1);
            RealmStore.collect(row, sortPath, 0, values);
            return values.isEmpty() ? null : values.get(0);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private static int compareValues(Object a, Object b) {
            if (a == null || b == null) {
                return a == null ? (b == null ? 0 : -1) : 1;
            }
            return ((Comparable) a).compareTo(b);
        }
    }
}
