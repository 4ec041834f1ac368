package com.weltetia.cleanmvp.common;

/**
 * Stand-in for the app framework's event base: an EventBus event carrying a name.
 */
public class BaseEvent {

    private String type;

    public BaseEvent() {
    }

    public BaseEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
