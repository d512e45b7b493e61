package io.realm;

import java.util.ArrayList;

/**
 * Stand-in for Realm's RealmList: a plain list of the model instances it links. Realm's
 * copyToRealmOrUpdate stores its elements along with the object holding it.
 */
public class RealmList<E extends RealmObject> extends ArrayList<E> {

    public RealmList() {
    }
}
