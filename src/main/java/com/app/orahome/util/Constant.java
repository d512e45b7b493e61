package com.app.orahome.util;

public class Constant {
    /**
     * The hub's setup address on its own Wi-Fi access point, 192.168.4.1:2000 unless the system
     * properties orahome.hub.setup.host and orahome.hub.setup.port say otherwise.
     */
    public static String getHubSetupHost() {
        return System.getProperty("orahome.hub.setup.host", "192.168.4.1");
    }

    public static int getHubSetupPort() {
        return Integer.getInteger("orahome.hub.setup.port", 2000);
    }

    /**
     * Both enums list NONE first, so NONE has ordinal 0.
     */
    public enum TYPE_SEND {
        NONE, ALARM_ON, ALARM_OFF, CONFIG, REMOVE_ALL
    }

    public enum TYPE_CALL_SMS {
        NONE, ALARM, CONFIG, CARD_HUB, SECURITY_PHONE,CHECK_HUB_ACCOUNT
    }
}
