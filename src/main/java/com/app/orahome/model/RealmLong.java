/*
 * Wraps a single long value, val, as a Realm object.
 */
package com.app.orahome.model;

import io.realm.RealmObject;

public class RealmLong extends RealmObject {
    private long val;
}
