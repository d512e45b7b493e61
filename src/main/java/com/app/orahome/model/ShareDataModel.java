/*
 * Holds a shareable item's id and title with a check flag and an integer status; only the flag and
 * the status can change after construction.
 */
package com.app.orahome.model;

public class ShareDataModel {
    private long id;
    private String title;
    private boolean isCheck;
    private int statusOk;

    public ShareDataModel(long id, String title) {
        this.id = id;
        this.title = title;
        this.isCheck = false;
        this.statusOk = 0;
    }

    /**
     * statusOk is not assigned here, so it keeps Java's default of 0, the same value the
     * two-argument constructor sets explicitly.
     */
    public ShareDataModel(long id, String title, boolean isCheck) {
        this.id = id;
        this.title = title;
        this.isCheck = isCheck;
    }

    public ShareDataModel() {
        // Chains to the three-argument constructor with id 0, an empty title and the item
        // unchecked.
        this(0, "", false);
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getStatusOk() {
        return statusOk;
    }

    public void setStatusOk(int statusOk) {
        this.statusOk = statusOk;
    }

    @Override
    public String toString() {
        return "ShareDataModel{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", isCheck=" + isCheck +
                ", statusOk=" + statusOk +
                '}';
    }
}
