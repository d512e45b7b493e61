/*
 * Stores one device's state as saved under a shortcut, as a Realm object keyed by id. updateData
 * fills the record by copying title, address, area, type, check flag, timer, status and value from
 * a DeviceModel, and attaches the given record id and shortcut id. The remaining setters then
 * adjust single fields.
 */
package com.app.orahome.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ShortcutDeviceModel extends RealmObject {
    @PrimaryKey
    private long id;
    private long deviceId, shortcutId, areaId;
    private String title, address;
    private int deviceTypeId, typeBulb, timer, status, val;
    private boolean isCheck = false;

    /**
     * deviceModel must be non-null, since every copied field is read from it. typeBulb is not
     * copied, so it keeps its previous value, which is 0 on a new instance. Realm does not allow
     * changing the primary key of an object already stored, so passing a different id for a
     * managed instance fails.
     */
    public void updateData(long id, DeviceModel deviceModel, long shortcutId) {
        this.id = id;
        this.deviceId = deviceModel.getId();
        this.title = deviceModel.getTitle();
        this.address = deviceModel.getAddress();
        this.shortcutId = shortcutId;
        this.areaId = deviceModel.getAreaId();
        this.deviceTypeId = deviceModel.getDeviceTypeId();
        // Values are copied as a snapshot; later changes to the DeviceModel do not reach this
        // record.
        this.isCheck = deviceModel.isCheck();
        this.timer = deviceModel.getTimer();
        this.status = deviceModel.getStatus();
        this.val = deviceModel.getVal();
    }

    public long getDeviceId() {
        return deviceId;
    }

    public long getAreaId() {
        return areaId;
    }

    public long getId() {
        return id;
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

    public long getShortcutId() {
        return shortcutId;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public int getTypeBulb() {
        return typeBulb;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public int getTimer() {
        return timer;
    }

    public void setTimer(int timer) {
        this.timer = timer;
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
        return "ShortcutDeviceModel{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", address='" + address + '\'' +
                ", shortcutId=" + shortcutId +
                ", areaId=" + areaId +
                ", deviceTypeId=" + deviceTypeId +
                ", typeBulb=" + typeBulb +
                ", isCheck=" + isCheck +
                ", timer=" + timer +
                ", status=" + status +
                ", val=" + val +
                '}';
    }
}
