package com.app.orahome.network.events;

public class SuccessEvent extends BaseEvent {
    Object model;

    /**
     * model is whatever the poster hands on (an IPModel, a HubModelTemp, a DeviceModelTemp, a
     * String or a Boolean); readers cast it by the event type.
     */
    public SuccessEvent(Screen screen, EventType eventType, Object model) {
        super(screen, eventType);
        this.model = model;
    }

    public Object getModel() {
        return model;
    }
}
