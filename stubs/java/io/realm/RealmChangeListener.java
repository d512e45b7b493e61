package io.realm;

/**
 * Stand-in for Realm's RealmChangeListener: the in-memory Realm stand-in calls it after each
 * committed transaction, on the Looper of the thread that registered it.
 */
public interface RealmChangeListener<T> {
    void onChange(T element);
}
