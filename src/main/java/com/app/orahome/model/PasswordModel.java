/*
 * Realm-persisted id and password pair with no primary key and no getters or setters, so this
 * class exposes its fields only through toString.
 */
package com.app.orahome.model;

import io.realm.RealmObject;

public class PasswordModel extends RealmObject {

    private long id;
    private String password;

    public PasswordModel() {
        this(0l, "");
    }

    public PasswordModel(long id, String password) {
        this.id = id;
        this.password = password;
    }

    @Override
    public String toString() {
        return "PasswordModel{" +
                "id=" + id +
                ", password='" + password + '\'' +
                '}';
    }
}
