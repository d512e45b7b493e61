/*
 * Defines a shortcut as a Realm object keyed by an int id, with a title and the id of the area it
 * belongs to, all with plain getters and setters.
 */
package com.app.orahome.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ShortcutModel extends RealmObject {
    /**
     * Being the primary key, id must be unique among stored shortcuts.
     */
    @PrimaryKey
    private int id;
    private String title;
    private long areaId;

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

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    @Override
    public String toString() {
        return "ShortcutModel{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", areaId=" + areaId +
                '}';
    }
}
