/*
 * Plain, non-Realm snapshot of a device's fields, filled from a DeviceModel or a
 * ShortcutDeviceModel, so device lists can be held and changed without touching Realm-managed
 * objects. The three DeviceModel constructors differ only in what they add or override: a dataTemp
 * string, or a caller-chosen isCheck with status reduced to 1 or 0. Only isCheck can change after
 * construction, through setCheck.
 */
package com.app.orahome.model;

import com.app.orahome.util.Utils;

public class DeviceModelTemp {

    private long id;
    private String title;
    private String address;
    private long areaId;
    private int deviceTypeId;
    private boolean isCheck = false;
    private int timer;
    private int status;
    private int val;
    /**
     * Empty by default, so getDataTemp returns its fallback unless the dataTemp constructor was
     * given a non-empty value.
     */
    private String dataTemp = "";

    /**
     * Copies every DeviceModel field one for one; dataTemp stays empty.
     */
    public DeviceModelTemp(DeviceModel deviceModel) {
        this.id = deviceModel.getId();
        this.title = deviceModel.getTitle();
        this.address = deviceModel.getAddress();
        this.areaId = deviceModel.getAreaId();
        this.deviceTypeId = deviceModel.getDeviceTypeId();
        this.isCheck = deviceModel.isCheck();
        this.timer = deviceModel.getTimer();
        this.status = deviceModel.getStatus();
        this.val = deviceModel.getVal();
    }

    public DeviceModelTemp(DeviceModel deviceModel, String dataTemp) {
        this.id = deviceModel.getId();
        this.title = deviceModel.getTitle();
        this.address = deviceModel.getAddress();
        this.areaId = deviceModel.getAreaId();
        this.deviceTypeId = deviceModel.getDeviceTypeId();
        this.isCheck = deviceModel.isCheck();
        this.timer = deviceModel.getTimer();
        this.status = deviceModel.getStatus();
        this.val = deviceModel.getVal();
        this.dataTemp = dataTemp;
    }

    /**
     * Replaces the stored isCheck with the argument and squashes status: 1 stays 1, while any
     * other value such as 0, 2 or -1 becomes 0. timer and val are copied unchanged.
     */
    public DeviceModelTemp(DeviceModel deviceModel, boolean isCheck) {
        this.id = deviceModel.getId();
        this.title = deviceModel.getTitle();
        this.address = deviceModel.getAddress();
        this.areaId = deviceModel.getAreaId();
        this.deviceTypeId = deviceModel.getDeviceTypeId();
        this.isCheck = isCheck;
        this.timer = deviceModel.getTimer();
        this.status = deviceModel.getStatus() == 1 ? 1 : 0;
        this.val = deviceModel.getVal();
    }

    /**
     * Copies the same nine fields from a shortcut device, leaving dataTemp empty.
     */
    public DeviceModelTemp(ShortcutDeviceModel deviceModel) {
        this.id = deviceModel.getId();
        this.title = deviceModel.getTitle();
        this.address = deviceModel.getAddress();
        this.areaId = deviceModel.getAreaId();
        this.deviceTypeId = deviceModel.getDeviceTypeId();
        this.isCheck = deviceModel.isCheck();
        this.timer = deviceModel.getTimer();
        this.status = deviceModel.getStatus();
        this.val = deviceModel.getVal();
    }

    /**
     * Leaves ids and numbers at 0, title and address null, isCheck false and dataTemp empty.
     */
    public DeviceModelTemp() {
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    // Falls back to "002" when no data has been set
    public String getDataTemp() {
        return Utils.isEmpty(dataTemp) ? "002" : dataTemp;
    }

    public long getAreaId() {
        return areaId;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Changes only this snapshot's field; the DeviceModel it was copied from keeps its own
     * isCheck.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getTimer() {
        return timer;
    }

    public int getStatus() {
        return status;
    }

    public int getVal() {
        return val;
    }

    @Override
    public String toString() {
        return "DeviceModelTemp{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", address='" + address + '\'' +
                ", areaId=" + areaId +
                ", deviceTypeId=" + deviceTypeId +
                ", isCheck=" + isCheck +
                ", timer=" + timer +
                ", status=" + status +
                ", val=" + val +
                ", dataTemp='" + dataTemp + '\'' +
                '}';
    }
}
