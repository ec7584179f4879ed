/*
 * Bus event that pairs an action string with one attached object of generic type. The getter
 * returns the object as stored.
 */
package com.dortefen.bangjob.common.rx.bus.event;

public class SimpleEvent<T> implements Event {
    private String action;
    private T attachObj;

    public SimpleEvent(String action, T object) {
        this.action = action;
        this.attachObj = object;
    }

    @Override
    public String action() {
        return action;
    }

    public T getAttachObj() {
        return attachObj;
    }
}
