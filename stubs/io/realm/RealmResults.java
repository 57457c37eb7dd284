/*
 * Stand-in for Realm's io.realm.RealmResults (realm-android-library): the live result of a query.
 * Its contents follow the store as its Realm handle sees it (re-run after each commit the handle
 * has taken in); iterators walk a snapshot, so deleting while iterating is safe. Change listeners
 * are called after a commit that changed the result, with the deletions (old positions),
 * insertions and changes (new positions) since their last call; an asynchronous result calls them
 * first when it has loaded, with a null change set.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class RealmResults<E extends RealmModel> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final Realm realm;
    private final RealmQuery.Plan<E> plan;
    private boolean loaded;
    private List<E> rows;
    private long computedAt;
    private final List<Object> listeners = new ArrayList<>();
    /** What the listeners were last told: the rows and a value picture of each. */
    private List<E> delivered;
    private List<Object> deliveredPictures;

    RealmResults(Realm realm, RealmQuery.Plan<E> plan, boolean async) {
        this.realm = realm;
        this.plan = plan;
        this.loaded = !async;
        if (async) {
            realm.runOnOwnThread(new Runnable() {
                @Override
                public void run() {
                    load();
                }
            });
        }
    }

    @Override
    public E get(int location) {
        synchronized (realm.store) {
            realm.checkOpen();
            return rows().get(location);
        }
    }

    @Override
    public int size() {
        synchronized (realm.store) {
            realm.checkOpen();
            return rows().size();
        }
    }

    @Override
    public Iterator<E> iterator() {
        return snapshot().iterator();
    }

    @Override
    public ListIterator<E> listIterator(int location) {
        return snapshot().listIterator(location);
    }

    @Override
    public E first() {
        synchronized (realm.store) {
            realm.checkOpen();
            if (rows().isEmpty()) {
                throw new IndexOutOfBoundsException("No results were found.");
            }
            return rows().get(0);
        }
    }

    @Override
    public E first(E defaultValue) {
        synchronized (realm.store) {
            realm.checkOpen();
            return rows().isEmpty() ? defaultValue : rows().get(0);
        }
    }

    /** Deletes every object of the result from the Realm, inside a write transaction. */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        List<E> doomed = snapshot();
        for (E row : doomed) {
            if (((RealmObject) row).isValid()) {
                ((RealmObject) row).deleteFromRealm();
            }
        }
        return !doomed.isEmpty();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        addListener(listener);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        addListener(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        removeListener(listener);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        removeListener(listener);
    }

    private void addListener(Object listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        synchronized (realm.store) {
            realm.checkOpen();
            if (listeners.contains(listener)) {
                return;
            }
            if (listeners.isEmpty()) {
                if (loaded) {
                    remember();
                }
                realm.observed.add(this);
            }
            listeners.add(listener);
        }
    }

    private void removeListener(Object listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        synchronized (realm.store) {
            listeners.remove(listener);
            if (listeners.isEmpty()) {
                realm.observed.remove(this);
            }
        }
    }

    /** The first run of an asynchronous query, on the handle's thread. */
    private void load() {
        List<Object> toCall;
        synchronized (realm.store) {
            if (realm.closed) {
                return;
            }
            loaded = true;
            remember();
            toCall = new ArrayList<>(listeners);
        }
        call(toCall, null);
    }

    /** Called by the handle after a commit: tells the listeners what changed, if anything did. */
    void deliverChanges() {
        OrderedCollectionChangeSet changes;
        List<Object> toCall;
        synchronized (realm.store) {
            if (!loaded || listeners.isEmpty() || realm.closed) {
                return;
            }
            List<E> now = new ArrayList<>(rows());
            List<Object> pictures = pictures(now);
            changes = CollectionChanges.diff(delivered, deliveredPictures, now, pictures);
            if (changes == null) {
                return;
            }
            delivered = now;
            deliveredPictures = pictures;
            toCall = new ArrayList<>(listeners);
        }
        call(toCall, changes);
    }

    @SuppressWarnings("unchecked")
    private void call(List<Object> toCall, OrderedCollectionChangeSet changes) {
        for (Object listener : toCall) {
            synchronized (realm.store) {
                if (!listeners.contains(listener) || realm.closed) {
                    continue;
                }
            }
            if (listener instanceof RealmChangeListener) {
                ((RealmChangeListener<RealmResults<E>>) listener).onChange(this);
            } else {
                ((OrderedRealmCollectionChangeListener<RealmResults<E>>) listener).onChange(this, changes);
            }
        }
    }

    /** Call under the store lock. */
    private void remember() {
        delivered = new ArrayList<>(rows());
        deliveredPictures = pictures(delivered);
    }

    private List<Object> pictures(List<E> list) {
        List<Object> pictures = new ArrayList<>(list.size());
        for (E row : list) {
            pictures.add(realm.store.fingerprint(row));
        }
        return pictures;
    }

    /** Call under the store lock. */
    private List<E> rows() {
        if (!loaded) {
            return Collections.emptyList();
        }
        long version = realm.visibleVersion();
        if (rows == null || computedAt != version) {
            rows = plan.run(realm.store);
            computedAt = version;
        }
        return rows;
    }

    private List<E> snapshot() {
        synchronized (realm.store) {
            realm.checkOpen();
            return Collections.unmodifiableList(new ArrayList<>(rows()));
        }
    }
}
