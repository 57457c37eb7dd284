/*
 * Stand-in for Realm's io.realm.OrderedRealmCollection (realm-android-library), the list type of
 * RealmResults and RealmList.
 */
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
    /** The first element; IndexOutOfBoundsException when empty. */
    E first();

    /** The first element, or defaultValue when empty. */
    E first(E defaultValue);
}
