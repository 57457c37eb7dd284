/*
 * Stand-in for Realm's io.realm.RealmList (realm-android-library): the list type of a model's
 * to-many link field. A stored object's list holds the stored (managed) objects it links to;
 * deleting one of them from the Realm removes it from every list.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final List<E> elements = new ArrayList<>();

    public RealmList() {
    }

    @Override
    public E get(int location) {
        return elements.get(location);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public void add(int location, E object) {
        elements.add(location, object);
        modCount++;
    }

    @Override
    public E set(int location, E object) {
        return elements.set(location, object);
    }

    @Override
    public E remove(int location) {
        modCount++;
        return elements.remove(location);
    }

    @Override
    public E first() {
        if (elements.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return elements.get(0);
    }

    @Override
    public E first(E defaultValue) {
        return elements.isEmpty() ? defaultValue : elements.get(0);
    }
}
