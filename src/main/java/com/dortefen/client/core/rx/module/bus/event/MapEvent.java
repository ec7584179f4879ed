package com.dortefen.client.core.rx.module.bus.event;

/**
 * 带一个键值对的事件
 */
public class MapEvent<T> implements Event {

    private final String action;
    private final String key;
    private final T attachObj;

    public MapEvent(String action, String key, T attachObj) {
        this.action = action;
        this.key = key;
        this.attachObj = attachObj;
    }

    @Override
    public String action() {
        return action;
    }

    public String getAttachKey() {
        return key;
    }

    public T getAttachObj() {
        return attachObj;
    }
}
