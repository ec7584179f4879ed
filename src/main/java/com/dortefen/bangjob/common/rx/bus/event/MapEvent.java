/*
 * Bus event that carries an action plus one payload of generic type under a string key. Receivers
 * can tell payloads apart by key without building a map.
 */
package com.dortefen.bangjob.common.rx.bus.event;

/**
 * 在非多重键值对的情况下，实现单一泛型的双类型的键值对
 */
public class MapEvent<T> implements Event{
    private String action;
    private String key;
    private T attachObj;

    public MapEvent(String action, String key, T attachObj) {
        this.action = action;
        this.key = key;
        this.attachObj = attachObj;
    }

    @Override
    public String action() {
        return action;
    }

    /**
     * Returns the key given to the constructor, which is stored in the field `key`.
     */
    public String getAttachKey() {
        return key;
    }

    public T getAttachObj() {
        return attachObj;
    }
}
