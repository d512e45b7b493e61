package com.app.orahome.database;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings kept in one SharedPreferences file: language, app password, security alarm flag and
 * alarm level. One instance per process, holding the application context.
 */
public class SharedPreferencesDB {
    private static final String PREF_NAME = "smarthome_pref";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_SECURITY_ALARM = "security_alarm";
    private static final String KEY_SECURITY_LEVEL = "security_level";

    private static SharedPreferencesDB instance;
    private Context appContext;
    private SharedPreferences pref;

    private SharedPreferencesDB(Context appContext) {
        this.appContext = appContext;
        pref = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Kept per application context: a new application (a new process) gets a new instance.
     */
    public static synchronized SharedPreferencesDB getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new SharedPreferencesDB(appContext);
        }
        return instance;
    }

    /**
     * "en" or "vi"; "" until one is stored.
     */
    public String getLanguage() {
        return pref.getString(KEY_LANGUAGE, "");
    }

    public void setLanguage(String language) {
        pref.edit().putString(KEY_LANGUAGE, language).apply();
    }

    /**
     * Never null: "" means no password is set.
     */
    public String getPassword() {
        return pref.getString(KEY_PASSWORD, "");
    }

    public void setPassword(String password) {
        pref.edit().putString(KEY_PASSWORD, password).apply();
    }

    public boolean isPassword() {
        return !getPassword().isEmpty();
    }

    public boolean getSecurityAlarm() {
        return pref.getBoolean(KEY_SECURITY_ALARM, false);
    }

    public void setSecurityAlarm(boolean alarm) {
        pref.edit().putBoolean(KEY_SECURITY_ALARM, alarm).apply();
    }

    public int getSecurityLevel() {
        return pref.getInt(KEY_SECURITY_LEVEL, 0);
    }

    public void setSecurityLevel(int level) {
        pref.edit().putInt(KEY_SECURITY_LEVEL, level).apply();
    }
}
