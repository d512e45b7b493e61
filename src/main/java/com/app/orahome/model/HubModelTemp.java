/*
 * In-memory copy of a hub for runtime use, built from a HubModel or from explicit strings. It
 * carries the same connection fields minus the Wi-Fi password, and adds two counters and an
 * offline flag that exist only on this object and start at 0 and false.
 */
package com.app.orahome.model;

public class HubModelTemp {

    private long id;
    private String hubName;
    private String staticIp;
    private String port;
    private String wifiName;
    private String domain;
    /**
     * Set wholesale by setCount, unlike countGetIp, which only grows by one per addCountGetIp
     * call; neither has an upper-bound check, so countGetIp wraps past Integer.MAX_VALUE.
     */
    private int count;
    private int countGetIp;
    /**
     * Written by setOffline but has no getter; it is visible only through toString.
     */
    private boolean isOffline;
    private String hubToken;

    public HubModelTemp() {
        this("", "", "", "", "", "");
    }

    /**
     * Leaves id at 0, since there is no id argument; only the HubModel constructor copies a real
     * id.
     */
    public HubModelTemp(String hubName, String staticIp, String port, String wifiName, String domain, String hubToken) {
        this.hubName = hubName;
        this.staticIp = staticIp;
        this.port = port;
        this.wifiName = wifiName;
        this.domain = domain;
        this.hubToken = hubToken;
    }

    public HubModelTemp(HubModel hubModel) {
        this.id = hubModel.getId();
        this.hubName = hubModel.getHubName();
        this.staticIp = hubModel.getStaticIp();
        this.port = hubModel.getPort();
        this.wifiName = hubModel.getWifiName();
        this.domain = hubModel.getDomain();
        this.hubToken = hubModel.getHubToken();
    }

    public long getId() {
        return id;
    }

    public String getStaticIp() {
        return staticIp;
    }

    public String getPort() {
        return port;
    }

    public String getWifiName() {
        return wifiName;
    }

    public String getDomain() {
        return domain;
    }

    /**
     * Domain is the only connection field that can change after construction.
     */
    public void setDomain(String domain) {
        this.domain = domain;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }


    public void setOffline(boolean offline) {
        isOffline = offline;
    }

    public String getHubToken() {
        return hubToken;
    }

    public int getCountGetIp() {
        return countGetIp;
    }

    public void addCountGetIp() {
        countGetIp++;
    }

    @Override
    public String toString() {
        return "HubModelTemp{" +
                "id=" + id +
                ", hubName='" + hubName + '\'' +
                ", staticIp='" + staticIp + '\'' +
                ", port='" + port + '\'' +
                ", wifiName='" + wifiName + '\'' +
                ", domain='" + domain + '\'' +
                ", count=" + count +
                ", countGetIp=" + countGetIp +
                ", isOffline=" + isOffline +
                ", hubToken='" + hubToken + '\'' +
                '}';
    }
}
