package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Stand-in for Realm: no Realm runs on a desktop JVM, so this is a small in-memory store of the
 * model instances, kept per class for the whole process. Every Realm instance reads and writes the
 * same store. One lock guards it: a write transaction holds it from begin to commit or cancel, so
 * other threads wait for the commit and never see half a transaction. Cancel puts back the set of
 * stored objects as it was at begin (changes made through setters stay). Change listeners are
 * called after each commit on the Looper of the thread that registered them. A new default
 * configuration starts an empty store with no listeners.
 */
public class Realm {

    private static final ReentrantLock LOCK = new ReentrantLock();
    private static Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    private static Map<Class<?>, List<RealmObject>> atBegin;
    private static final List<Listener> listeners = new ArrayList<>();

    /** Body of executeTransaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    private static final class Listener {
        final Handler handler = new Handler(Looper.myLooper());
        final Runnable call;

        Listener(Runnable call) {
            this.call = call;
        }
    }

    private Realm() {
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    /** Starts an empty store and drops all change listeners. */
    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        LOCK.lock();
        try {
            tables = new HashMap<>();
            listeners.clear();
        } finally {
            LOCK.unlock();
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /**
     * Makes a new object with the no-arg constructor and adds it to the store, beside any stored
     * object with the same key: the caller sets the key afterwards.
     */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        E object;
        try {
            object = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + clazz.getName(), e);
        }
        LOCK.lock();
        try {
            table(clazz).add(object);
        } finally {
            LOCK.unlock();
        }
        return object;
    }

    /**
     * Stores the object in place of the stored one with the same @PrimaryKey value, or as a new one,
     * together with the objects in its RealmList fields. Returns the stored object, this one.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return store(object);
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E e : objects) {
            stored.add(store(e));
        }
        return stored;
    }

    /** Removes every stored object of the class. */
    public void delete(Class<? extends RealmObject> clazz) {
        LOCK.lock();
        try {
            tables.remove(clazz);
        } finally {
            LOCK.unlock();
        }
    }

    /** Runs the body in a transaction; when it throws, cancels the transaction and rethrows. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /** Waits for any other thread's transaction to end. As in Realm, transactions do not nest. */
    public void beginTransaction() {
        if (LOCK.isHeldByCurrentThread()) {
            throw new IllegalStateException("Nested transactions are not allowed");
        }
        LOCK.lock();
        atBegin = new HashMap<>();
        for (Map.Entry<Class<?>, List<RealmObject>> table : tables.entrySet()) {
            atBegin.put(table.getKey(), new ArrayList<>(table.getValue()));
        }
    }

    public void commitTransaction() {
        atBegin = null;
        List<Listener> toCall = new ArrayList<>(listeners);
        LOCK.unlock();
        for (Listener l : toCall) {
            if (l.handler.getLooper() == Looper.myLooper()) {
                l.call.run();
            } else {
                l.handler.post(l.call);
            }
        }
    }

    public void cancelTransaction() {
        tables = atBegin;
        atBegin = null;
        LOCK.unlock();
    }

    public boolean isInTransaction() {
        return LOCK.isHeldByCurrentThread();
    }

    /** The listener gets this Realm after each commit, on the Looper of the calling thread. */
    public void addChangeListener(RealmChangeListener<Realm> listener) {
        LOCK.lock();
        try {
            listeners.add(new Listener(() -> listener.onChange(this)));
        } finally {
            LOCK.unlock();
        }
    }

    /** Nothing to release: the store belongs to the process, not to an instance. */
    public void close() {
    }

    /** The stored objects of the class, copied, in storage order. */
    static List<RealmObject> objects(Class<?> clazz) {
        LOCK.lock();
        try {
            List<RealmObject> table = tables.get(clazz);
            return table == null ? new ArrayList<>() : new ArrayList<>(table);
        } finally {
            LOCK.unlock();
        }
    }

    static void remove(RealmObject object) {
        LOCK.lock();
        try {
            List<RealmObject> table = tables.get(object.getClass());
            if (table != null) {
                table.removeIf(o -> o == object);
            }
        } finally {
            LOCK.unlock();
        }
    }

    static Object read(Object object, Field field) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores the object (see copyToRealmOrUpdate) and the RealmObjects in its RealmList fields. */
    private static <E extends RealmObject> E store(E object) {
        LOCK.lock();
        try {
            List<RealmObject> table = table(object.getClass());
            Field key = primaryKey(object.getClass());
            int index = -1;
            for (int i = 0; index < 0 && i < table.size(); i++) {
                RealmObject stored = table.get(i);
                if (stored == object || key != null && read(stored, key).equals(read(object, key))) {
                    index = i;
                }
            }
            if (index < 0) {
                table.add(object);
            } else {
                table.set(index, object);
            }
            for (Field f : object.getClass().getDeclaredFields()) {
                Object value = read(object, f);
                if (value instanceof RealmList) {
                    for (RealmObject element : (RealmList<?>) value) {
                        store(element);
                    }
                }
            }
            return object;
        } finally {
            LOCK.unlock();
        }
    }

    /** The stored objects of the class, the list itself; call with LOCK held. */
    private static List<RealmObject> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    /** The first declared field marked @PrimaryKey, or null. */
    private static Field primaryKey(Class<?> clazz) {
        for (Field f : clazz.getDeclaredFields()) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }
}
