/*
 * Realm-persisted area: a title, the id of the hub it belongs to, and a RealmList of DeviceModel
 * entries linked to it. It can be built empty, from explicit values or from a
 * ShareDataInsideJsonModel, and AreaModelTemp copies it into a plain object.
 */
package com.app.orahome.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AreaModel extends RealmObject {

    @PrimaryKey
    private long id;
    private String title;
    private long hubId;
    private RealmList<DeviceModel> deviceModels;

    /**
     * Realm needs this no-argument constructor; it gives an empty title, hubId 0 and an empty
     * list, and id stays 0 until setId is called.
     */
    public AreaModel() {
        this("", 0l,new RealmList<>());
    }

    public AreaModel(String title, long hubId, RealmList<DeviceModel> deviceModels) {
        this.title = title;
        this.hubId = hubId;
        this.deviceModels = deviceModels;
    }

    /**
     * Copies id, title, hubId and the device list reference straight from the shared-data model.
     */
    public AreaModel(ShareDataInsideJsonModel shareDataJsonModel) {
        this.id = shareDataJsonModel.getId();
        this.title = shareDataJsonModel.getTitle();
        this.hubId = shareDataJsonModel.getHubId();
        this.deviceModels = shareDataJsonModel.getDeviceModels();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getHubId() {
        return hubId;
    }

    public void setHubId(long hubId) {
        this.hubId = hubId;
    }

    public RealmList<DeviceModel> getDeviceModels() {
        return deviceModels;
    }

    public void setDeviceModels(RealmList<DeviceModel> deviceModels) {
        this.deviceModels = deviceModels;
    }

    @Override
    public String toString() {
        return "AreaModel{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", hubId=" + hubId +
                ", deviceModels=" + deviceModels +
                '}';
    }
}
