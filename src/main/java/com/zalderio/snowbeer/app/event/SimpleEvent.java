package com.zalderio.snowbeer.app.event;

/**
 * General EventBus message: type tells the subscriber what happened, the payload travels in
 * objectEvent (and objectEvent2). An Integer or String payload is also kept in intEvent / strEvent.
 */
public class SimpleEvent<T> {
    public int type;
    public T objectEvent;
    public Object objectEvent2;
    public int intEvent;
    public String strEvent;
    public String groupCode;
    public String officeCode;

    public SimpleEvent() {
    }

    public SimpleEvent(int type) {
        this.type = type;
    }

    public SimpleEvent(int type, T objectEvent) {
        this.type = type;
        this.objectEvent = objectEvent;
        if (objectEvent instanceof Integer) {
            intEvent = (Integer) objectEvent;
        } else if (objectEvent instanceof String) {
            strEvent = (String) objectEvent;
        }
    }

    public SimpleEvent(int type, T objectEvent, Object objectEvent2) {
        this(type, objectEvent);
        this.objectEvent2 = objectEvent2;
    }
}
