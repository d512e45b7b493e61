/*
 * Parcelable control item with an id, an image value, a title, a path and an isShow flag, so it
 * can be passed between Android components. writeToParcel and the Parcel constructor must write
 * and read the five fields in the same order, with isShow packed into one byte.
 */
package com.app.orahome.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ControlModel implements Parcelable {

    private int id;
    private int image;
    private String title;
    private String path;
    private boolean isShow = false;

    /**
     * CREATOR is the field Android looks up to rebuild instances from a Parcel.
     */
    public static final Creator<ControlModel> CREATOR = new Creator<ControlModel>() {
        @Override
        public ControlModel createFromParcel(Parcel in) {
            return new ControlModel(in);
        }

        @Override
        public ControlModel[] newArray(int size) {
            return new ControlModel[size];
        }
    };

    public ControlModel(int id, int image, String title, boolean isShow) {
        this.id = id;
        this.image = image;
        this.title = title;
        this.isShow = isShow;
    }

    /**
     * Leaves id 0, path null and isShow false.
     */
    public ControlModel(int image, String title) {
        this.image = image;
        this.title = title;
    }

    protected ControlModel(Parcel in) {
        id = in.readInt();
        image = in.readInt();
        title = in.readString();
        path = in.readString();
        // Any nonzero byte counts as true, matching the 1 or 0 written by writeToParcel.
        isShow = in.readByte() != 0;
    }

    public ControlModel() {
        this(0, "");
    }

    public boolean isShow() {
        return isShow;
    }

    public int getId() {
        return id;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Leaves out id and path.
     */
    @Override
    public String toString() {
        return "ControlModel{" +
                "image=" + image +
                ", title='" + title + '\'' +
                ", isShow=" + isShow +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(image);
        dest.writeString(title);
        dest.writeString(path);
        dest.writeByte((byte) (isShow ? 1 : 0));
    }
}
