/*
 * Holds one titled position entry as a Realm object with three independent flags: whether it is an
 * add entry, whether it is selected and whether it has been edited. All flags start false unless
 * the constructor sets isAdd.
 */
package com.app.orahome.model;

import io.realm.RealmObject;

public class PositionModel extends RealmObject {
    /**
     * id is not a primary key and nothing here assigns it, so it stays 0 until setId is called.
     */
    private int id;
    private String title;
    private boolean isAdd = false;
    private boolean isSelected = false;
    private boolean isEdited = false;

    public PositionModel(String title, boolean isAdd) {
        this.title = title;
        this.isAdd = isAdd;
    }

    public PositionModel() {
        // Realm needs a public no-argument constructor; this one chains to the main constructor
        // with an empty title and isAdd false.
        this("", false);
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

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isEdited() {
        return isEdited;
    }

    public void setEdited(boolean edited) {
        isEdited = edited;
    }

    @Override
    public String toString() {
        return "PositionModel{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", isAdd=" + isAdd +
                ", isSelected=" + isSelected +
                ", isEdited=" + isEdited +
                '}';
    }
}
