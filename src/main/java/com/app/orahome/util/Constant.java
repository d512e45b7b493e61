package com.app.orahome.util;

public class Constant {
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
