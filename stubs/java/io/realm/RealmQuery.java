package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Stand-in for Realm's RealmQuery over the in-memory Realm stand-in. Conditions read the model's
 * declared field of the given name by reflection. Numbers compare by value, so an int field
 * matches a long argument and a long field an int one.
 */
public class RealmQuery<E extends RealmObject> {

    private final Class<E> clazz;
    private final List<Predicate<E>> conditions = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    /** Also takes int, Integer and Long arguments, widened to long. */
    public RealmQuery<E> equalTo(String fieldName, long value) {
        return add(fieldName, v -> ((Number) v).longValue() == value);
    }

    public RealmQuery<E> equalTo(String fieldName, boolean value) {
        return add(fieldName, v -> v.equals(value));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    /** Both ends inclusive. */
    public RealmQuery<E> between(String fieldName, int from, int to) {
        return add(fieldName, v -> ((Number) v).longValue() >= from && ((Number) v).longValue() <= to);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, null);
    }

    /** Ascending by the field's natural order. */
    public RealmResults<E> findAllSorted(String fieldName) {
        return new RealmResults<>(this, fieldName);
    }

    /** The first match in storage order, or null when nothing matches. */
    public E findFirst() {
        List<E> matches = run(null);
        return matches.isEmpty() ? null : matches.get(0);
    }

    /** The largest value of a whole-number field among the matches as a Long, or null when none. */
    public Number max(String fieldName) {
        Long max = null;
        for (E e : run(null)) {
            long v = ((Number) value(e, fieldName)).longValue();
            if (max == null || v > max) {
                max = v;
            }
        }
        return max;
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        conditions.add(e -> test.test(value(e, fieldName)));
        return this;
    }

    /** Runs the query on the current contents of the store, sorted by sortField when not null. */
    @SuppressWarnings("unchecked")
    List<E> run(String sortField) {
        List<E> matches = new ArrayList<>();
        for (RealmObject o : Realm.objects(clazz)) {
            E e = clazz.cast(o);
            if (conditions.stream().allMatch(c -> c.test(e))) {
                matches.add(e);
            }
        }
        if (sortField != null) {
            Collections.sort(matches,
                    (a, b) -> ((Comparable<Object>) value(a, sortField)).compareTo(value(b, sortField)));
        }
        return matches;
    }

    private Object value(E e, String fieldName) {
        try {
            return Realm.read(e, clazz.getDeclaredField(fieldName));
        } catch (NoSuchFieldException ex) {
            throw new IllegalArgumentException("No field " + fieldName + " in " + clazz.getSimpleName(), ex);
        }
    }
}
