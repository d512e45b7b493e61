/*
 * Realm-persisted hub record keyed by a long id, holding the hub's name, static IP, port, Wi-Fi
 * name and password, domain and token. HubModelTemp copies it into a plain object that adds
 * runtime counters and drops the Wi-Fi password.
 */
package com.app.orahome.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class HubModel extends RealmObject {

    @PrimaryKey
    private long id;
    private String hubName;
    private String staticIp;
    /**
     * Kept as a String rather than a number, so this class does no numeric conversion or range
     * check on it.
     */
    private String port;
    private String wifiName;
    private String wifiPass;
    /**
     * domain and staticIp are stored side by side; this class does not choose between them.
     */
    private String domain;
    private String hubToken;

    /**
     * Realm needs a no-argument constructor; this one gives id 0 and empty strings, not null, for
     * every text field.
     */
    public HubModel() {
        this(0l, "", "", "", "", "", "", "");
    }

    /**
     * Sets all eight fields, including the primary key, so a record built here needs no separate
     * setId call before it is stored.
     */
    public HubModel(long id, String hubName, String staticIp, String port, String wifiName, String wifiPass, String domain, String hubToken) {
        this.id = id;
        this.hubName = hubName;
        this.staticIp = staticIp;
        this.port = port;
        this.wifiName = wifiName;
        this.wifiPass = wifiPass;
        this.domain = domain;
        this.hubToken = hubToken;
    }

    public String getHubToken() {
        return hubToken;
    }

    public void setHubToken(String hubToken) {
        this.hubToken = hubToken;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getHubName() {
        return hubName;
    }

    public void setHubName(String hubName) {
        this.hubName = hubName;
    }

    public String getStaticIp() {
        return staticIp;
    }

    public void setStaticIp(String staticIp) {
        this.staticIp = staticIp;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getWifiPass() {
        return wifiPass;
    }

    public void setWifiPass(String wifiPass) {
        this.wifiPass = wifiPass;
    }

    @Override
    public String toString() {
        return "HubModel{" +
                "id=" + id +
                ", hubName='" + hubName + '\'' +
                ", staticIp='" + staticIp + '\'' +
                ", port='" + port + '\'' +
                ", wifiName='" + wifiName + '\'' +
                ", wifiPass='" + wifiPass + '\'' +
                ", domain='" + domain + '\'' +
                ", hubToken='" + hubToken + '\'' +
                '}';
    }
}
