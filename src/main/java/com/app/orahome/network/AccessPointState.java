package com.app.orahome.network;

import android.net.wifi.ScanResult;

/**
 * Names the security of a scanned Wi-Fi network from its capabilities string.
 */
public class AccessPointState {
    public static final String OPEN = "Open";
    public static final String WEP = "WEP";
    public static final String PSK = "PSK";
    public static final String EAP = "EAP";

    /**
     * Returns the OPEN constant itself for a network without security, so callers may compare it
     * by reference.
     */
    public static String getScanResultSecurity(ScanResult scanResult) {
        String cap = scanResult.capabilities == null ? "" : scanResult.capabilities;
        for (String security : new String[]{WEP, PSK, EAP}) {
            if (cap.contains(security)) {
                return security;
            }
        }
        return OPEN;
    }
}
