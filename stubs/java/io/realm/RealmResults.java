package io.realm;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Stand-in for Realm's RealmResults: a live, read-only list that runs its query again on every
 * access, so it always shows the current contents of the in-memory Realm stand-in. An iterator
 * walks the results as they were when it was made, so deleting inside a for-each loop is safe.
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private final String sortField;

    RealmResults(RealmQuery<E> query, String sortField) {
        this.query = query;
        this.sortField = sortField;
    }

    @Override
    public E get(int index) {
        return query.run(sortField).get(index);
    }

    @Override
    public int size() {
        return query.run(sortField).size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(query.run(sortField)).iterator();
    }
}
