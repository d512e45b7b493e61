/*
 * Plain, non-Realm copy of an area for in-memory use, holding DeviceModelTemp items instead of
 * Realm objects, plus an isEnable flag that the Realm model lacks. It is built from an AreaModel
 * either by converting its devices one by one or by taking a ready list.
 */
package com.app.orahome.model;

import java.util.ArrayList;
import java.util.List;

public class AreaModelTemp {

    private long id;
    private String title;
    private long hubId;

    private List<DeviceModelTemp> deviceModels;
    /**
     * Starts false in every constructor; only setEnable changes it.
     */
    private boolean isEnable = false;

    public AreaModelTemp(AreaModel areaModel) {
        this.id = areaModel.getId();
        this.title = areaModel.getTitle();
        this.hubId = areaModel.getHubId();
        deviceModels = new ArrayList<>();
        // A null or empty Realm list leaves deviceModels as the empty ArrayList, so this
        // constructor never leaves the list null.
        if (areaModel.getDeviceModels() != null && areaModel.getDeviceModels().size() > 0) {
            for (DeviceModel d : areaModel.getDeviceModels()) {
                deviceModels.add(new DeviceModelTemp(d));
            }
        }
    }

    /**
     * Keeps the given list itself, so later addItem calls also change the caller's list; if the
     * list passed here is null, the first addItem replaces it with a new one.
     */
    public AreaModelTemp(AreaModel areaModel, List<DeviceModelTemp> deviceModels) {
        this.id = areaModel.getId();
        this.title = areaModel.getTitle();
        this.hubId = areaModel.getHubId();
        this.deviceModels = deviceModels;
    }

    public AreaModelTemp(String title, long hubId, List<DeviceModelTemp> deviceModels) {
        this.title = title;
        this.hubId = hubId;
        this.deviceModels = deviceModels;
    }

    public AreaModelTemp() {
        this("", 0l, new ArrayList<>());
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getHubId() {
        return hubId;
    }

    public List<DeviceModelTemp> getDeviceModels() {
        return deviceModels;
    }

    public void addItem(DeviceModelTemp deviceModelTemp) {
        if (deviceModels == null) {
            deviceModels = new ArrayList<>();
        }
        deviceModels.add(deviceModelTemp);
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    @Override
    public String toString() {
        return "AreaModelTemp{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", hubId=" + hubId +
                ", deviceModels=" + deviceModels +
                ", isEnable=" + isEnable +
                '}';
    }
}
