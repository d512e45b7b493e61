package com.app.orahome.model;

/**
 * Plain in-memory form of DeviceTypeModel, so a spinner can show a translated title without
 * writing to Realm.
 */
public class DeviceTypeModelTemp {

    private int id;
    private String title;

    public DeviceTypeModelTemp(DeviceTypeModel deviceTypeModel) {
        this.id = deviceTypeModel.getId();
        this.title = deviceTypeModel.getTitle();
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
