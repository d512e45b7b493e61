/*
 * Describes one Wi-Fi network by name, password, whether it needs a password and a signal level;
 * every constructor funnels into the four-argument one.
 */
package com.app.orahome.model;

public class WifiModel {
    private String name, password;
    private boolean isPassword;
    private int level;

    public WifiModel() {
        this("", "", false, 0);
    }

    public WifiModel(String name, String password) {
        // Supplying a password sets isPassword to true and level to 0.
        this(name, password, true, 0);
    }

    public WifiModel(String name, boolean isPassword, int level) {
        // Builds the entry without a password: the password starts empty, while isPassword and
        // level come from the caller.
        this(name, "", isPassword, level);
    }

    public WifiModel(String name, String password, boolean isPassword, int level) {
        this.name = name;
        this.password = password;
        this.isPassword = isPassword;
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public boolean isPassword() {
        return isPassword;
    }

    public int getLevel() {
        return level;
    }

    public String getPassword() {
        // setPassword can store null, but this getter turns it into an empty string; toString
        // still prints the raw field and shows null.
        return (password == null ? "" : password);
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        return "WifiModel{" +
                "name='" + name + '\'' +
                ", password='" + password + '\'' +
                ", isPassword=" + isPassword +
                ", level=" + level +
                '}';
    }
}
