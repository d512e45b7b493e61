/*
 * Holds one settings row; only the constructor assigns fields, and it stores the code wrapped
 * together with the id.
 */
package com.app.orahome.model;

public class SettingDataModel {
    private String id, title, status, code;
    private int deviceType;

    public SettingDataModel() {
        // Defaults deviceType to -1 and every string to empty.
        this("", "", -1, "", "");
    }

    public SettingDataModel(String id, String title, int deviceType, String status, String code) {
        this.id = id;
        this.title = title;
        this.deviceType = deviceType;
        this.status = status;
        // code is stored already wrapped, so for id "7" and code "ab" getCode returns "[7|ab]",
        // not the raw code passed in.
        this.code = "[" + id + "|" + code + "]";
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "SettingDataModel{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", deviceType=" + deviceType +
                ", status='" + status + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
