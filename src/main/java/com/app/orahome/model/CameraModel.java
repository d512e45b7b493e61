/*
 * Realm-persisted camera entry with an integer primary key, a display title, a path string and the
 * id of the area it belongs to; it has only field accessors and a toString for logging.
 */
package com.app.orahome.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CameraModel extends RealmObject {

    /**
     * Unlike the long ids of areas and devices, this key is an int.
     */
    @PrimaryKey
    private int id;
    private String title;
    private String path;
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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    @Override
    public String toString() {
        return "CameraModel{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", path='" + path + '\'' +
                ", areaId=" + areaId +
                '}';
    }
}
