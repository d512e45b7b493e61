package io.realm;

/**
 * Stand-in for Realm's RealmObject, the base of the stored models. The in-memory Realm stand-in
 * stores the model instances themselves, so a stored object is changed by its own setters. It has
 * no fields, so Gson sees only the model's own.
 */
public abstract class RealmObject {

    /** Removes this object from the store. */
    public final void deleteFromRealm() {
        Realm.remove(this);
    }
}
