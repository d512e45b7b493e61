/*
 * Realm-persisted device type: a numeric id and a title.
 */
package com.app.orahome.model;

import io.realm.RealmObject;

public class DeviceTypeModel extends RealmObject {

    private int id;
    private String title;

    /**
     * Realm needs a no-argument constructor; this one gives id 0 and an empty title.
     */
    public DeviceTypeModel() {
        this(0, "");
    }

    public DeviceTypeModel(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "DeviceTypeModel{" +
                "id=" + id +
                ", title='" + title + '\'' +
                '}';
    }
}
