/*
 * Stores three phone number strings, main, sub and hub, as one Realm object; each is a separate
 * field with a plain getter and setter.
 */
package com.app.orahome.model;

import io.realm.RealmObject;

public class SecurityPhoneModel extends RealmObject {
    private String phoneMain, phoneSub, phoneHub;

    public SecurityPhoneModel() {
        // Realm needs a public no-argument constructor; this one starts all three numbers as empty
        // strings rather than null.
        this("", "", "");
    }

    public SecurityPhoneModel(String phoneMain, String phoneSub, String phoneHub) {
        this.phoneMain = phoneMain;
        this.phoneSub = phoneSub;
        this.phoneHub = phoneHub;
    }

    public String getPhoneMain() {
        return phoneMain;
    }

    public void setPhoneMain(String phoneMain) {
        this.phoneMain = phoneMain;
    }

    public String getPhoneSub() {
        return phoneSub;
    }

    public void setPhoneSub(String phoneSub) {
        this.phoneSub = phoneSub;
    }

    public String getPhoneHub() {
        return phoneHub;
    }

    public void setPhoneHub(String phoneHub) {
        this.phoneHub = phoneHub;
    }

    @Override
    public String toString() {
        // Each number is printed inside single quotes, so a null field shows as the text null
        // between the quotes.
        return "SecurityPhoneModel{" +
                "phoneMain='" + phoneMain + '\'' +
                ", phoneSub='" + phoneSub + '\'' +
                ", phoneHub='" + phoneHub + '\'' +
                '}';
    }
}
