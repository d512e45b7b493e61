/*
 * Carries one shared item in a JSON-shaped structure: its id, title and hub id, plus lists of
 * hubs, devices, shortcuts, cameras and shortcut devices. Only getters exist and nothing here
 * assigns a field, so until something else fills them each list is null and each number 0.
 */
package com.app.orahome.model;

import io.realm.RealmList;

import java.util.List;

public class ShareDataInsideJsonModel {
    private long id;
    private String title;
    private long hubId;
    private RealmList<HubModel> hubModels;
    private RealmList<DeviceModel> deviceModels;
    /**
     * Unlike the other lists, this one is declared as a plain List, not a RealmList.
     */
    private List<ShortcutModel> shortcutModels;
    private RealmList<CameraModel> cameraModels;
    private RealmList<ShortcutDeviceModel> shortcutDeviceModels;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public RealmList<HubModel> getHubModels() {
        return hubModels;
    }

    public long getHubId() {
        return hubId;
    }

    public RealmList<DeviceModel> getDeviceModels() {
        return deviceModels;
    }

    public List<ShortcutModel> getShortcutModels() {
        return shortcutModels;
    }

    public RealmList<CameraModel> getCameraModels() {
        return cameraModels;
    }

    public RealmList<ShortcutDeviceModel> getShortcutDeviceModels() {
        return shortcutDeviceModels;
    }

    @Override
    public String toString() {
        // Each list is printed through its own toString, so a null list appears as null.
        return "ShareDataInsideJsonModel{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", hubId=" + hubId +
                ", hubModels=" + hubModels +
                ", deviceModels=" + deviceModels +
                ", shortcutModels=" + shortcutModels +
                ", cameraModels=" + cameraModels +
                ", shortcutDeviceModels=" + shortcutDeviceModels +
                '}';
    }
}
