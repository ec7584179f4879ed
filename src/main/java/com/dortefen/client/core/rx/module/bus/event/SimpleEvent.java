package com.dortefen.client.core.rx.module.bus.event;

/**
 * 带一个数据的事件，数据可以为 null
 */
public class SimpleEvent<T> implements Event {

    private final String action;
    private final T attachObj;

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
