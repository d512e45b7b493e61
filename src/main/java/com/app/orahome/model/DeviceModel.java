/*
 * Realm-persisted device with a long primary key, title, address, owning area id, device type id
 * and the state values isCheck, timer, status and val. DeviceModelTemp copies these fields into a
 * plain object, and AreaModel holds these records in its device list.
 */
package com.app.orahome.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class DeviceModel extends RealmObject {

    @PrimaryKey
    private long id;
    private String title;
    private String address;
    /**
     * Stored as a plain id, separate from the RealmList in AreaModel that also groups devices.
     */
    private long areaId;
    private int deviceTypeId;
    /**
     * Starts false; a new DeviceModelTemp copies it unless its boolean constructor overrides it.
     */
    private boolean isCheck = false;
    /**
     * Has a getter but no setter in this class.
     */
    private int timer;
    /**
     * Plain int with no range check here; DeviceModelTemp's boolean constructor keeps it only when
     * it equals 1 and stores 0 otherwise.
     */
    private int status;
    private int val;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getTimer() {
        return timer;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getVal() {
        return val;
    }

    public void setVal(int val) {
        this.val = val;
    }

    @Override
    public String toString() {
        return "DeviceModel{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", address='" + address + '\'' +
                ", areaId=" + areaId +
                ", deviceTypeId=" + deviceTypeId +
                ", isCheck=" + isCheck +
                ", timer=" + timer +
                ", status=" + status +
                ", val=" + val +
                '}';
    }
}
