/*
 * Pairs a Screen value with an EventType value, both passed to the constructor and returned
 * unchanged by the getters; ErrorEvent extends it with a payload.
 */
package com.app.orahome.network.events;

public class BaseEvent {
    EventType eventType;
    Screen screen;
    /**
     * Arguments come screen first, then event type; neither is checked, so null passes through to
     * the getters.
     */
    public BaseEvent(Screen screen, EventType eventType) {
        this.eventType = eventType;
        this.screen = screen;
    }
    public EventType getEventType() {
        return eventType;
    }

    public Screen getScreen() {
        return screen;
    }

    public enum Screen {
        ALL,
        HUB, MAIN, CONTROL, DEVICE_TYPE, TEST_HUB, SECURITY,
        ADD_POSITION_CARD_HUB, ADD_POSITION_PHONE,
        CARD_HUB_D, SECURITY_PHONE_D, F_AIR, F_CONTROL, F_LIST, F_TV,CAMERA_VIEW,SETTING_DATA
    }

    public enum EventType {
        GET_IP,
        CHECK_HUB,
        SETUP_HUB,
        SEND_SMS,
        CHANGE_LANGUAGE ,

        CALL_SOCKET_FROM_F,CALL_CONTROL_AIR,CALL_CONTROL_TV,CALL_CONTROL_SOURCE,CALL_CONTROL_ICON,CALL_SCROLL_VIEW_PAPER
    }
}
