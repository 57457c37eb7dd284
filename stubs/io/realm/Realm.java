/*
 * Stand-in for Realm's io.realm.Realm (realm-android-library), whose native core has no desktop
 * build. An instance is a handle on the in-memory store of its configuration's name; handles are
 * cached per thread and counted like Realm's (getInstance twice, close twice). Writes happen in a
 * write transaction, one thread at a time; a cancel (or an exception in executeTransaction) rolls
 * the store back. A commit refreshes every open handle: on a thread with a Looper through that
 * Looper, on the committing thread directly otherwise; RealmResults listeners then hear of changes.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Realm implements Closeable {
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Map<String, Realm>> THREAD_INSTANCES = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return new ConcurrentHashMap<>();
        }
    };

    final RealmStore store;
    private final RealmConfiguration configuration;
    private final Map<String, Realm> threadInstances;
    private final Thread thread;
    private final Looper looper;
    /** RealmResults of this handle that have change listeners. */
    final Set<RealmResults<?>> observed = Collections.newSetFromMap(new IdentityHashMap<RealmResults<?>, Boolean>());
    private int references = 1;
    boolean closed;
    private boolean inTransaction;
    private long seenVersion;
    private boolean refreshPending;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmStore store, RealmConfiguration configuration, Map<String, Realm> threadInstances) {
        this.store = store;
        this.configuration = configuration;
        this.threadInstances = threadInstances;
        this.thread = Thread.currentThread();
        this.looper = currentLooper();
        synchronized (store) {
            store.instances.add(this);
            seenVersion = store.version;
        }
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext();
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static synchronized boolean isInitialized() {
        return applicationContext != null;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Map<String, Realm> mine = THREAD_INSTANCES.get();
        Realm realm = mine.get(configuration.name);
        if (realm != null) {
            realm.references++;
            return realm;
        }
        realm = new Realm(RealmStore.open(configuration), configuration, mine);
        mine.put(configuration.name, realm);
        return realm;
    }

    /** Drops the Realm of this configuration; no handle on it may be open. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        return RealmStore.delete(configuration);
    }

    public void beginTransaction() {
        checkOpen();
        store.beginWrite();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        List<Realm> handles;
        synchronized (store) {
            store.endWrite(false);
            seenVersion = store.version;
            handles = new ArrayList<>(store.instances);
        }
        for (Realm handle : handles) {
            handle.changed();
        }
    }

    public void cancelTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Can't cancel a non-existing write transaction");
        }
        inTransaction = false;
        synchronized (store) {
            store.endWrite(true);
            seenVersion = store.version;
        }
    }

    /** Runs the transaction and commits it; if it throws, the changes are rolled back and the exception passed on. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (inTransaction) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /** Stores the object graph, replacing rows with the same primary keys, and returns the stored object. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        return (E) store.copyIn(model(object), true, new IdentityHashMap<RealmObject, RealmObject>());
    }

    /** As copyToRealmOrUpdate, without returning the stored object. */
    public void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        store.copyIn(model(object), true, new IdentityHashMap<RealmObject, RealmObject>());
    }

    /** A standalone deep copy of a managed object. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        if (!(realmObject instanceof RealmObject) || !((RealmObject) realmObject).isManaged()
                || !((RealmObject) realmObject).isValid()) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        RealmObject managed = (RealmObject) realmObject;
        return (E) managed.realmStore.copyOut(managed, new IdentityHashMap<RealmObject, RealmObject>());
    }

    public void deleteAll() {
        checkInTransaction();
        store.deleteAll();
    }

    /** Releases this handle; the last close on a thread closes it, cancelling an open transaction. */
    @Override
    public void close() {
        if (closed || --references > 0) {
            return;
        }
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
        threadInstances.remove(configuration.name, this);
        synchronized (store) {
            store.instances.remove(this);
            observed.clear();
        }
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** The store version this handle shows; inside its own transaction, the latest. Call under the store lock. */
    long visibleVersion() {
        return inTransaction ? store.version : seenVersion;
    }

    /** Runs a task on this handle's thread: through its Looper, or now when it has none. */
    void runOnOwnThread(Runnable task) {
        if (looper != null) {
            new Handler(looper).post(task);
        } else {
            task.run();
        }
    }

    /** Another commit happened: refresh this handle and tell its listeners. */
    private void changed() {
        if (looper == null) {
            if (thread == Thread.currentThread()) {
                refresh();
            }
            return;
        }
        synchronized (store) {
            if (refreshPending || closed) {
                return;
            }
            refreshPending = true;
        }
        new Handler(looper).post(new Runnable() {
            @Override
            public void run() {
                synchronized (store) {
                    refreshPending = false;
                }
                refresh();
            }
        });
    }

    /**
     * Listeners see committed data only, as with Realm's versions: the refresh waits out another
     * thread's write transaction and keeps the next one from starting while the listeners run.
     */
    private void refresh() {
        synchronized (store) {
            store.awaitOtherWriter();
            if (closed) {
                return;
            }
            if (!inTransaction) {
                seenVersion = store.version;
            }
            for (RealmResults<?> result : new ArrayList<>(observed)) {
                result.deliverChanges();
            }
        }
    }

    private static RealmObject model(RealmModel object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (!(object instanceof RealmObject)) {
            throw new IllegalArgumentException("Only RealmObject subclasses can be stored: " + object.getClass());
        }
        return (RealmObject) object;
    }

    private static Looper currentLooper() {
        try {
            return Looper.myLooper();
        } catch (RuntimeException | LinkageError e) {
            return null;
        }
    }
}
